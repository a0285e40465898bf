package com.bradara.calmetra.ueclpredictor

import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.predictor.core.theme.CustomColors
import com.bradara.calmetra.predictor.core.theme.Drawables
import com.bradara.calmetra.predictor.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.uecl.theme

/**
 * Builds a new ThemeConfig on every call and caches nothing, so each wrapper gets fresh objects
 * whenever its body runs.
 */
fun getConfig(): ThemeConfig {
    // copy keeps every theme field except colors and size. CustomColors and Sizes are fresh, so
    // their unset fields take constructor defaults. Colors are ARGB: 0x80028402 has alpha 0x80,
    // about 50% opaque (128/255), while the 0xFF end is fully opaque.
    val config = theme.copy(
        colors = theme.colors.copy(
            custom = CustomColors(
                gradient = listOf(theme.colors.elevation.elevation01, theme.colors.elevation.elevation01),
                predStrokeGradientStart = Color(0x80028402),
                predStrokeGradientEnd = Color(0xFF0C890C),
                predCardGradientBorder = theme.colors.base.interactionHighContrast,
                predBkg = theme.colors.elevation.elevation02,
                predDivider = Color(0xFF626269),
            ),
        ),
        size = Sizes(
            cornerRadius = .043f,
            cornerRadiusS = .1f
        ),
    )
    // These are resource IDs from this module's R class, resolved later.
    val strings = Strings(
        name = R.string.ueclpredictor_game_name,
        cardTextSoon = R.string.ueclpredictor_card_text_soon,
        cardTextAnonymous = R.string.ueclpredictor_card_text_anonymous,
        cardTextEos = R.string.ueclpredictor_card_text_eos,
        cardTextShare = R.string.ueclpredictor_share_text,
        shareTextPast = R.string.ueclpredictor_share_text_past,
    )
    val drawables = Drawables(
        cardFieldBg = R.drawable.ueclpredictor_card_pitch,
        cardFieldBgGranted = R.drawable.ueclpredictor_card_score,
        cardFieldBgPast = R.drawable.ueclpredictor_card_empty,
        cardFieldBgPerfect = R.drawable.ueclpredictor_card_perfect,
        logoCompetition = R.drawable.ueclpredictor_bg_splash_bottom,
        logoUefa = R.drawable.ueclpredictor_logo,
        topBarBg = R.drawable.ueclpredictor_bg_app_bar,
        cardBg = R.drawable.ueclpredictor_bg_card,
        cardBgPerfect = R.drawable.ueclpredictor_bg_card_perfect,
        imgBooster = R.drawable.ueclpredictor_bg_perfect,
        imgBoosterPerfect = R.drawable.ueclpredictor_bg_booster,
        icBadge = R.drawable.ueclpredictor_ic_card_notifications,
        placeholder = R.drawable.ueclpredictor_md_placeholder,
    )

    return ThemeConfig(
        theme = config,
        resources = Resources(
            strings = strings,
            drawables = drawables
        )
    )
}
