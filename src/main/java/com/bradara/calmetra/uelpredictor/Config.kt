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
 * This is a getter, not a stored value. Every read rebuilds the ThemeConfig, including the custom
 * colours and resource ids, so callers never share one instance.
 */
val config: ThemeConfig
    get() = run {
        // Reads the imported shared theme once. The local shadows it, so the copy and every colour
        // lookup use the same instance.
        val theme = theme
        // Only the custom colours and sizes change; copy keeps the rest. In Color(0x80BE4E00) the
        // leading 0x80 is alpha 128 of 255, about half opacity. The 0xFF colours are opaque.
        val themeCore = theme.copy(
            colors = theme.colors.copy(
                custom = CustomColors(
                    progressTrack = listOf(theme.colors.elevation.elevation01, theme.colors.elevation.elevation01),
                    trendingBackground = Color(0x80BE4E00),
                    scorePrediction = Color(0xFFC34100),
                    contributingTextColor = theme.colors.base.interactionHighContrast,
                    own = theme.colors.elevation.elevation02,
                    scoreResultPerfect = Color(0xFF626269),
                ),
            ),
            sizes = Sizes(
                cardHeight = 0.1f,
                cardRatio = 0.043f,
            )
        )

        // The uelpredictor_ prefix keeps these names distinct after Android merges resources from
        // every module.
        val themeResources = Resources(
            strings = Strings(
                appName = R.string.uelpredictor_game_name,
                cardTextSoon = R.string.uelpredictor_card_text_soon,
                cardTextAnonymous = R.string.uelpredictor_card_text_anonymous,
                cardTextEos = R.string.uelpredictor_card_text_eos,
                shareText = R.string.uelpredictor_share_text,
                sharePastText = R.string.uelpredictor_share_text_past,
            ),
            drawables = Drawables(
                cardPitchBg = R.drawable.uelpredictor_card_pitch,
                cardScoreBg = R.drawable.uelpredictor_card_score,
                cardEmptyBg = R.drawable.uelpredictor_card_empty,
                cardPerfectBg = R.drawable.uelpredictor_card_perfect,
                topBarBottomBg = R.drawable.uelpredictor_bg_splash_bottom,
                topBarLogo = R.drawable.uelpredictor_logo,
                topBarBg = R.drawable.uelpredictor_bg_app_bar,
                cardBg = R.drawable.uelpredictor_bg_card,
                cardPerfectImgBg = R.drawable.uelpredictor_bg_card_perfect,
                cardSwitchBg = R.drawable.uelpredictor_bg_perfect,
                cardBoosterBg = R.drawable.uelpredictor_bg_booster,
                cardNotifications = R.drawable.uelpredictor_ic_card_notifications,
                cardPlaceholder = R.drawable.uelpredictor_md_placeholder,
            )
        )

        ThemeConfig(
            theme = themeCore,
            resources = themeResources
        )
    }
