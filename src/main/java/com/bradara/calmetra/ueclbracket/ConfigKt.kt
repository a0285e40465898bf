package com.bradara.calmetra.ueclbracket

import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.bracket.core.theme.CustomColors
import com.bradara.calmetra.bracket.core.theme.Drawables
import com.bradara.calmetra.bracket.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.uecl.theme

/**
 * Builds a new ThemeConfig on every call and caches nothing, so each wrapper gets fresh objects
 * whenever its body runs.
 */
fun getConfig(): ThemeConfig {
    // copy keeps every theme field except colors and size. CustomColors and Sizes are built fresh,
    // so their other fields take constructor defaults, not the theme's values.
    val config = theme.copy(
        colors = theme.colors.copy(
            custom = CustomColors(
                gradient = listOf(theme.colors.elevation.elevation01, theme.colors.elevation.elevation01),
                brackTeamPredictionLive = Color(0xFF585858),
                brackCardBackground = theme.colors.elevation.elevation02,
                brackCardGradientBorder = Color(0xFF626269)
            ),
        ),
        size = Sizes(
            cornerRadius = .1f,
            cornerRadiusS = .19f
        ),
    )
    // These are resource IDs from this module's R class, resolved later.
    val strings = Strings(
        name = R.string.ueclbracket_game_name,
        timePast = R.string.ueclbracket_card_text_soon,
        titleFinal = R.string.ueclbracket_final_title,
        pastWinTeam = R.string.ueclbracket_save_dialog_text,
        shareTitle = R.string.ueclbracket_share_content
    )
    val drawables = Drawables(
        imgCard = R.drawable.ueclbracket_img_card,
        bgSplashBottom = R.drawable.ueclbracket_bg_splash_bottom,
        uefaLogo = R.drawable.ueclbracket_logo,
        topBarDrawable = R.drawable.ueclbracket_bg_app_bar,
        bgBracketFilterButton = R.drawable.ueclbracket_bg_selected,
        bgBracketFilterButtonSelected = R.drawable.ueclbracket_bg_selected_playground,
        imgTrophyBottom = R.drawable.ueclbracket_img_trophy,
        imgShareLandscape = R.drawable.ueclbracket_img_share_landscape,
        imgSharePortrait = R.drawable.ueclbracket_img_share_portrait,
        imgShareSquare = R.drawable.ueclbracket_img_share_square
    )

    return ThemeConfig(
        theme = config, resources = Resources(
            strings = strings, drawables = drawables
        )
    )
}
