/*
 * Builds the predictor theme configuration. It copies the shared uecl theme and replaces its
 * custom colors with predictor-specific card, shadow and booster colors. It also sets new splash
 * sizes and attaches this module's string and drawable ids. Card, Game, GameCard and Showcase in
 * this package each pass the result to the matching predictor core composable. Its CustomColors,
 * Strings and Drawables are the predictor core versions, so their fields differ from the bracket
 * config's.
 */
package com.bradara.calmetra.ueclpredictor

import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.predictor.core.theme.CustomColors
import com.bradara.calmetra.predictor.core.theme.Drawables
import com.bradara.calmetra.predictor.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.uecl.theme

fun getConfig(): ThemeConfig {
    // Only colors and sizes are replaced; the rest of the shared theme passes through. Both
    // gradient stops are elevation01, giving a flat card fill. In Compose ARGB, 0x80028402 has
    // alpha 0x80, which is 128/255, so that shadow tint is about half opaque. The pitch shadow is
    // fully opaque.
    val config = theme.copy(
        colors = theme.colors.copy(
            custom = CustomColors(
                cardGradient = listOf(theme.colors.elevation.elevation01, theme.colors.elevation.elevation01),
                cardMainShadowTint = Color(0x80028402),
                cardShadowOnPitchTint = Color(0xFF0C890C),
                booster = theme.colors.base.interactionHighContrast,
                boosterCompl = theme.colors.elevation.elevation02,
                bgCardHighlight01 = Color(0xFF626269),
            ),
        ),
        sizes = Sizes(
            splashTopBias = .043f,
            splashSponsorTopBias = .1f
        ),
    )
    // Resource ids, not text; the title ids cover the soon, anonymous and end-of-season card
    // states.
    val strings = Strings(
        gameName = R.string.ueclpredictor_game_name,
        cardTitleSoon = R.string.ueclpredictor_card_text_soon,
        cardTitleEmpty = R.string.ueclpredictor_card_text_anonymous,
        cardTitleEos = R.string.ueclpredictor_card_text_eos,
        shareText = R.string.ueclpredictor_share_text,
        shareTextPast = R.string.ueclpredictor_share_text_past,
    )
    // Drawable ids for card variants, splash, app bar, backgrounds, booster, notifications icon
    // and placeholder.
    val drawables = Drawables(
        cardPitch = R.drawable.ueclpredictor_card_pitch,
        cardScore = R.drawable.ueclpredictor_card_score,
        cardEmpty = R.drawable.ueclpredictor_card_empty,
        cardPerfect = R.drawable.ueclpredictor_card_perfect,
        bgSplashBottom = R.drawable.ueclpredictor_bg_splash_bottom,
        logoSplash = R.drawable.ueclpredictor_logo,
        bgAppBar = R.drawable.ueclpredictor_bg_app_bar,
        bgCard = R.drawable.ueclpredictor_bg_card,
        bgCardPerfect = R.drawable.ueclpredictor_bg_card_perfect,
        bgPerfect = R.drawable.ueclpredictor_bg_perfect,
        bgBooster = R.drawable.ueclpredictor_bg_booster,
        imgCardNotifications = R.drawable.ueclpredictor_ic_card_notifications,
        mdPlaceholder = R.drawable.ueclpredictor_md_placeholder,
    )

    // Combines the modified theme with these resource ids into the object the predictor core
    // composables take.
    return ThemeConfig(
        theme = config,
        resources = Resources(
            strings = strings,
            drawables = drawables
        )
    )
}
