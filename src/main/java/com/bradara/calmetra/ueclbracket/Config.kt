/*
 * Builds the bracket theme configuration. It copies the shared uecl theme, overrides its custom
 * colors and splash sizes, and pairs the result with this module's string and drawable resource
 * ids. Card, Game and Showcase in this package each call getConfig and pass the result to the
 * matching bracket core composable.
 */
package com.bradara.calmetra.ueclbracket

import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.bracket.core.theme.CustomColors
import com.bradara.calmetra.bracket.core.theme.Drawables
import com.bradara.calmetra.bracket.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.uecl.theme

fun getConfig(): ThemeConfig {
    // theme.copy keeps every other shared field and replaces only the colors and sizes. Both
    // gradient stops are elevation01, so the card gradient draws as one flat color. Sizes is built
    // fresh, so any Sizes field not named here takes its constructor default, not the shared
    // theme's value.
    val config = theme.copy(
        colors = theme.colors.copy(
            custom = CustomColors(
                cardGradient = listOf(theme.colors.elevation.elevation01, theme.colors.elevation.elevation01),
                connector = Color(0xFF585858),
                selected = theme.colors.elevation.elevation02,
                groupStatusBackground = Color(0xFF626269)
            ),
        ),
        sizes = Sizes(
            splashSponsorTopBias = .1f,
            splashTopBias = .19f
        ),
    )
    // Holds R resource ids only; the text is resolved by whoever reads these Strings.
    val strings = Strings(
        gameName = R.string.ueclbracket_game_name,
        cardTextSoon = R.string.ueclbracket_card_text_soon,
        finalTitle = R.string.ueclbracket_final_title,
        saveDialogText = R.string.ueclbracket_save_dialog_text,
        shareContent = R.string.ueclbracket_share_content
    )
    // Image resource ids for the card, splash, app bar, selection, trophy and the three share
    // layouts.
    val drawables = Drawables(
        cardImage = R.drawable.ueclbracket_img_card,
        bgSplashBottom = R.drawable.ueclbracket_bg_splash_bottom,
        logoSplash = R.drawable.ueclbracket_logo,
        bgAppBar = R.drawable.ueclbracket_bg_app_bar,
        bgSelected = R.drawable.ueclbracket_bg_selected,
        bgSelectedPlayground = R.drawable.ueclbracket_bg_selected_playground,
        trophy = R.drawable.ueclbracket_img_trophy,
        shareLandscape = R.drawable.ueclbracket_img_share_landscape,
        sharePortrait = R.drawable.ueclbracket_img_share_portrait,
        shareSquare = R.drawable.ueclbracket_img_share_square
    )

    // Bundles the modified theme with these resources into the object the core composables take.
    return ThemeConfig(
        theme = config, resources = Resources(
            strings = strings, drawables = drawables
        )
    )
}
