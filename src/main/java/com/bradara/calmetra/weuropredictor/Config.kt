package com.bradara.calmetra.weuropredictor

import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.predictor.core.theme.CustomColors
import com.bradara.calmetra.predictor.core.theme.Drawables
import com.bradara.calmetra.predictor.core.theme.Params
import com.bradara.calmetra.predictor.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.weuro.theme as weuroTheme

/**
 * Declared with a getter, so every read builds a new ThemeConfig and a new Params. Nothing is
 * cached, and each entry point below gets a fresh instance every time it runs.
 */
val config: ThemeConfig
    get() {
        // Params keeps its defaults. This same instance is passed as parameters at the end.
        val params = Params()
        // copy keeps every theme field not named below. sizes, though, is a new Sizes, so any size
        // not listed takes the Sizes default rather than the weuro value.
        val theme = weuroTheme
        // Strings and Drawables hold resource IDs from this module's R, not loaded values. Each
        // referenced ID must exist in this module's resources, or the build fails.
        return ThemeConfig(
            theme = theme.copy(
                colors = theme.colors.copy(
                    custom = CustomColors(
                        predictorBackgroundPerfectButtonButtonText = theme.colors.base.primary01,
                        scoreBarTeamHome = listOf(theme.colors.elevation.elevation01, theme.colors.elevation.elevation01),
                        scoreBarTeamAway = listOf(theme.colors.base.primary03, theme.colors.base.primary01),
                        scoreBarText = theme.colors.base.primary04,
                        scoreBarTransparentBackground = Color(0x4D00836B),
                        scoreBarBackground = theme.colors.base.secondary01,
                        predictorForegroundTitle = theme.colors.base.interactionHighContrast,
                        predictorBackgroundPerfectButtonGradientColors = listOf(theme.colors.base.secondary01),
                        predictorBackgroundPerfectButton = theme.colors.base.primary01,
                        predictorBackgroundPerfectButtonCapital = theme.colors.base.primary02,
                    ),
                    background = theme.colors.elevation.background,
                ),
                sizes = Sizes(
                    spacingXxs = 0.123f,
                    spacingCapital = 0.09f,
                    spacingEmphasized = 0.04f,
                ),
            ),
            resources = Resources(
                strings = Strings(
                    splashTitle = R.string.weuropredictor_splash_title,
                    shellTitle = R.string.weuropredictor_game_name,
                    cardTextAccount = R.string.weuropredictor_card_text_soon,
                    cardTextAnonymous = R.string.weuropredictor_card_text_anonymous,
                    cardTextSoon = R.string.weuropredictor_card_text_eos,
                    perfectDialogShareText = R.string.weuropredictor_share_text,
                    readOnlyDialogText = R.string.weuropredictor_share_text_past,
                    secondaryForwardsTitle = R.string.weuropredictor_secondary_forwards,
                    secondaryMidfieldersTitle = R.string.weuropredictor_secondary_midfielders,
                    secondaryDefendersTitle = R.string.weuropredictor_secondary_defenders,
                    secondaryGoalkeepersTitle = R.string.weuropredictor_secondary_goalkeepers,
                ),
                drawables = Drawables(
                    cardBackgroundEos = R.drawable.weuropredictor_card_pitch,
                    cardTextEos = R.drawable.weuropredictor_card_score,
                    cardTextBackground = R.drawable.weuropredictor_card_empty,
                    shellLoaderBackground = R.drawable.weuropredictor_bg_splash,
                    shellLoaderTextBackground = R.drawable.weuropredictor_bg_splash_image,
                    shellTitle = R.drawable.weuropredictor_logo,
                    shellBackgroundElevation6 = R.drawable.weuropredictor_bg_header,
                    cardBackgroundElevation1 = R.drawable.weuropredictor_bg_card,
                    cardBackgroundElevation = R.drawable.weuropredictor_bg_card_perfect,
                    perfectDialogBackgroundElevation = R.drawable.weuropredictor_bg_perfect,
                    perfectDialogPartnerImage = R.drawable.weuropredictor_ic_card_notifications,
                    perfectDialogPartnerLogo = R.drawable.weuropredictor_md_placeholder,
                ),
            ),
            parameters = params,
        )
    }
