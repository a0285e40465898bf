package com.bradara.calmetra.uclpredictor

import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.predictor.core.theme.CustomColors
import com.bradara.calmetra.predictor.core.theme.Drawables
import com.bradara.calmetra.predictor.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.ucl.theme as competitionTheme

/**
 * Every wrapper in this package calls this, so they all share these colors, sizes and resources. A
 * new ThemeConfig is built on each call, starting from the shared UCL theme. Only customColors and
 * inversePrimary within colors are replaced; the other colors are copied unchanged. sizes is
 * replaced by a new Sizes built from just the two values given here. competitionTheme is called again
 * for each borrowed field. Colors are ARGB: 0x801CB299 has alpha 0x80, about 50% opaque, and the
 * 0xFA pair is about 98%. All resource ids use the uclpredictor_ prefix.
 */
fun getConfig(): ThemeConfig = ThemeConfig(
    theme = competitionTheme.copy(
        colors = competitionTheme.colors.copy(
            custom = CustomColors(
                bgTutorial = listOf(
                    Color(0xFF010141),
                    Color(0xFF1524DF),
                ),
                cardBorder = competitionTheme.colors.gradients.fourColor01,

                cardGradient = listOf(
                    Color(0xFF00057D),
                    Color(0xFF0929C9),
                ),
                cardMainShadowTint = competitionTheme.colors.base.primary01,
                cardShadowOnPitchTint = Color(0x801CB299),
                booster = Color(0xFF9A00FF),
                boosterCompl = competitionTheme.colors.base.interactionHighContrast,
                highlight = listOf(
                    Color(0xFF0319AD),
                    Color(0xFF020568),
                ),
                bgCardHighlight01 = competitionTheme.colors.base.secondary03,
                bgCardHighlight02 = competitionTheme.colors.base.secondary01,
                leaderboardHighlight = listOf(
                    Color(0xFA0000CD),
                    Color(0xFA103DFF),
                ),
                perfectCardGradient = listOf(
                    Color(0xFF0232FF),
                    Color(0xFFFFD300),
                    Color(0xFF9A00FF),
                    Color(0xFF0232FF),
                    Color(0xFF00EEFF),
                    Color(0xFFFF0045),
                    Color(0xFF0232FF),
                    Color(0xFF00EEFF),
                    Color(0xFFFF6D4F),
                    Color(0xFF0232FF),
                ) to 9,
            ),
            header = Color(0xFF051139),
        ),
        sizes = Sizes(
            splashTopBias = 0.13f,
            splashSponsorTopBias = 0.05f,
        ),
    ),
    resources = Resources(
        strings = Strings(
            gameName = R.string.uclpredictor_game_name,
            cardTitleSoon = R.string.uclpredictor_card_text_soon,
            cardTitleEmpty = R.string.uclpredictor_card_text_anonymous,
            cardTitleEos = R.string.uclpredictor_card_text_eos,
            shareText = R.string.uclpredictor_share_text,
            shareTextPast = R.string.uclpredictor_share_text_past,
        ),
        drawables = Drawables(
            cardPitch = R.drawable.uclpredictor_card_pitch,
            cardScore = R.drawable.uclpredictor_card_score,
            cardEmpty = R.drawable.uclpredictor_card_empty,
            cardPerfect = R.drawable.uclpredictor_card_perfect,

            logoSplash = R.drawable.uclpredictor_logo,
            bgSplash = R.drawable.uclpredictor_bg_splash,
            bgAppBar = R.drawable.uclpredictor_bg_app_bar,
            bgCard = R.drawable.uclpredictor_bg_card,
            bgCardPerfect = R.drawable.uclpredictor_bg_card_perfect,
            bgPerfect = R.drawable.uclpredictor_bg_perfect,

            imgCardNotifications = R.drawable.uclpredictor_ic_card_notifications,
            mdPlaceholder = R.drawable.uclpredictor_md_placeholder,
        ),
    )
)
