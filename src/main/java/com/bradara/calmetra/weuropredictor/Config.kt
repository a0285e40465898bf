/*
 * Builds the ThemeConfig that the Card, Game, GameCard and Showcase composables pass to the shared
 * core screens. It starts from the imported weuro theme and replaces that theme's custom colors,
 * header color and splash sizes. It then pairs the result with this module's string and drawable
 * resource ids and a default Params.
 */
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
 * This property has a getter and no backing field, so each read builds a new ThemeConfig and a new
 * Params instance instead of returning a stored one.
 */
val config: ThemeConfig
    get() {
        // Params is created with its defaults and is passed through unchanged as the last argument
        // of ThemeConfig.
        val params = Params()
        // The weuro theme is read once into a local, so every color below and the copy call all
        // use the same theme value.
        val theme = weuroTheme
        // custom is a new CustomColors and sizes is a new Sizes, not copies, so the weuro theme's
        // own values for those two are replaced outright. Through copy, everything else in theme
        // and theme.colors carries over, and only colors.custom, colors.header and sizes change.
        // Strings and Drawables hold Android resource ids, not loaded text or images, so the text
        // and images are looked up only where the core code reads those ids.
        return ThemeConfig(
            theme = theme.copy(
                colors = theme.colors.copy(
                    custom = CustomColors(
                        bgSplash = theme.colors.base.primary01,
                        bgTutorial = listOf(theme.colors.elevation.elevation01, theme.colors.elevation.elevation01),
                        cardBorder = listOf(theme.colors.base.primary03, theme.colors.base.primary01),
                        cardMainShadowTint = theme.colors.base.primary04,
                        cardShadowOnPitchTint = Color(0x4D00836B),
                        booster = theme.colors.base.secondary01,
                        boosterCompl = theme.colors.base.interactionHighContrast,
                        highlight = listOf(theme.colors.base.secondary01),
                        bgCardHighlight01 = theme.colors.base.primary01,
                        bgCardHighlight02 = theme.colors.base.primary02,
                    ),
                    header = theme.colors.elevation.background,
                ),
                sizes = Sizes(
                    splashTopBias = 0.123f,
                    splashBottomBias = 0.09f,
                    splashSponsorTopBias = 0.04f,
                ),
            ),
            resources = Resources(
                strings = Strings(
                    gameTitle = R.string.weuropredictor_splash_title,
                    gameName = R.string.weuropredictor_game_name,
                    cardTitleSoon = R.string.weuropredictor_card_text_soon,
                    cardTitleEmpty = R.string.weuropredictor_card_text_anonymous,
                    cardTitleEos = R.string.weuropredictor_card_text_eos,
                    shareText = R.string.weuropredictor_share_text,
                    shareTextPast = R.string.weuropredictor_share_text_past,
                    secondaryForwards = R.string.weuropredictor_secondary_forwards,
                    secondaryMidfielders = R.string.weuropredictor_secondary_midfielders,
                    secondaryDefenders = R.string.weuropredictor_secondary_defenders,
                    secondaryGoalkeepers = R.string.weuropredictor_secondary_goalkeepers,
                ),
                drawables = Drawables(
                    cardPitch = R.drawable.weuropredictor_card_pitch,
                    cardScore = R.drawable.weuropredictor_card_score,
                    cardEmpty = R.drawable.weuropredictor_card_empty,
                    bgSplash = R.drawable.weuropredictor_bg_splash,
                    bgSplashImage = R.drawable.weuropredictor_bg_splash_image,
                    logoSplash = R.drawable.weuropredictor_logo,
                    bgAppBar = R.drawable.weuropredictor_bg_header,
                    bgCard = R.drawable.weuropredictor_bg_card,
                    bgCardPerfect = R.drawable.weuropredictor_bg_card_perfect,
                    bgPerfect = R.drawable.weuropredictor_bg_perfect,
                    imgCardNotifications = R.drawable.weuropredictor_ic_card_notifications,
                    mdPlaceholder = R.drawable.weuropredictor_md_placeholder,
                ),
            ),
            params = params,
        )
    }
