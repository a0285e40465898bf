/*
 * Builds the theme and resource set that the Card, Game and Showcase entry points hand to the
 * shared predictor screens. It starts from the imported competition theme and overrides only the
 * header colour and the custom colour slots. It keeps the default Params and points every string
 * and drawable slot at this module's own resources. No state is kept, so each caller gets a
 * freshly built config.
 */
package com.bradara.calmetra.uwclpredictor

import androidx.compose.ui.graphics.Color

import com.bradara.calmetra.predictor.core.theme.CustomColors
import com.bradara.calmetra.predictor.core.theme.Drawables
import com.bradara.calmetra.predictor.core.theme.Params
import com.bradara.calmetra.predictor.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.uwcl.theme as competitionTheme

/**
 * Called from each entry point's composable body, which can run again on every recomposition, so
 * this builds a new ThemeConfig each time and keeps no state.
 */
internal fun getConfig(): ThemeConfig {
    // Local alias so the header and custom colours below all read from the palettes of the same
    // theme being copied.
    val theme = competitionTheme
    return ThemeConfig(
        theme = theme.copy(
            colors = theme.colors.copy(
                header = theme.colors.base.primary01,
                custom = CustomColors(
                    bgSplash = Color(0x803073D7),
                    cardMainShadowTint = theme.colors.base.accent01,
                    cardShadowOnPitchTint = theme.colors.base.interactionHighContrast,
                    highlight = listOf(theme.colors.base.primary01),
                    alert = listOf(theme.colors.data.data01),
                    bgCardHighlight = listOf(theme.colors.data.data02)
                )
            )
        ),
        params = Params(),
        resources = Resources(
            strings = Strings(
                cardTitleSoon = R.string.uwclpredictor_card_text_soon,
                cardTitleEmpty = R.string.uwclpredictor_card_text_anonymous,
                cardTitleEos = R.string.uwclpredictor_card_text_eos,
                shareText = R.string.uwclpredictor_share_text,
                shareTextPast = R.string.uwclpredictor_share_text_past,
                gameName = R.string.uwclpredictor_game_name,
                secondaryForwards = R.string.uwclpredictor_secondary_forwards,
                secondaryMidfielders = R.string.uwclpredictor_secondary_midfielders,
                secondaryDefenders = R.string.uwclpredictor_secondary_defenders,
                secondaryGoalkeepers = R.string.uwclpredictor_secondary_goalkeepers
            ),
            drawables = Drawables(
                cardPitch = R.drawable.uwclpredictor_card_pitch,
                cardScore = R.drawable.uwclpredictor_card_score,
                logoSplash = R.drawable.uwclpredictor_logo,
                bgSplash = R.drawable.uwclpredictor_bg_splash,
                bgAppBar = R.drawable.uwclpredictor_bg_header,
                bgPerfect = R.drawable.uwclpredictor_bg_perfect,
                imgCardNotifications = R.drawable.uwclpredictor_ic_card_notifications
            )
        )
    )
}
