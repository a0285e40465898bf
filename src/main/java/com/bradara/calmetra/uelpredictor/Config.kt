/*
 * Builds the ThemeConfig that the predictor Card, Game, GameCard and Showcase pass to the core
 * composables. It copies the shared UEL theme with predictor custom colours and splash sizes, then
 * pairs it with the uelpredictor string and drawable ids.
 */
package com.bradara.calmetra.uelpredictor

import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.predictor.core.theme.CustomColors
import com.bradara.calmetra.predictor.core.theme.Drawables
import com.bradara.calmetra.predictor.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.uel.theme

/**
 * The value is computed on each read with no caching, so each entry point gets a freshly built
 * ThemeConfig every time it reads config.
 */
val config: ThemeConfig
    get() = run {
        // The initializer resolves to the imported theme, since the local is not in scope yet;
        // every field below reads from this one value.
        val theme = theme
        // Only colors.custom and sizes change; booster and boosterCompl reuse shared base and
        // elevation colours, while the two shadow tints are fixed ARGB values, the main one at
        // half alpha.
        val themeCore = theme.copy(
            colors = theme.colors.copy(
                custom = CustomColors(
                    cardGradient = listOf(theme.colors.elevation.elevation01, theme.colors.elevation.elevation01),
                    cardMainShadowTint = Color(0x80BE4E00),
                    cardShadowOnPitchTint = Color(0xFFC34100),
                    booster = theme.colors.base.interactionHighContrast,
                    boosterCompl = theme.colors.elevation.elevation02,
                    bgCardHighlight01 = Color(0xFF626269),
                ),
            ),
            sizes = Sizes(
                splashTopBias = 0.1f,
                splashSponsorTopBias = 0.043f,
            )
        )

        // The ids come from this module's R class; cardTitleSoon and cardTitleEmpty take the
        // resources named card_text_soon and card_text_anonymous.
        val themeResources = Resources(
            strings = Strings(
                gameName = R.string.uelpredictor_game_name,
                cardTitleSoon = R.string.uelpredictor_card_text_soon,
                cardTitleEmpty = R.string.uelpredictor_card_text_anonymous,
                cardTitleEos = R.string.uelpredictor_card_text_eos,
                shareText = R.string.uelpredictor_share_text,
                shareTextPast = R.string.uelpredictor_share_text_past,
            ),
            drawables = Drawables(
                cardPitch = R.drawable.uelpredictor_card_pitch,
                cardScore = R.drawable.uelpredictor_card_score,
                cardEmpty = R.drawable.uelpredictor_card_empty,
                cardPerfect = R.drawable.uelpredictor_card_perfect,
                bgSplashBottom = R.drawable.uelpredictor_bg_splash_bottom,
                logoSplash = R.drawable.uelpredictor_logo,
                bgAppBar = R.drawable.uelpredictor_bg_app_bar,
                bgCard = R.drawable.uelpredictor_bg_card,
                bgCardPerfect = R.drawable.uelpredictor_bg_card_perfect,
                bgPerfect = R.drawable.uelpredictor_bg_perfect,
                bgBooster = R.drawable.uelpredictor_bg_booster,
                imgCardNotifications = R.drawable.uelpredictor_ic_card_notifications,
                mdPlaceholder = R.drawable.uelpredictor_md_placeholder,
            )
        )

        ThemeConfig(
            theme = themeCore,
            resources = themeResources
        )
    }
