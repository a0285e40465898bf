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
            customColors = CustomColors(
                gradients4Color01 = listOf(
                    Color(0xFF010141),
                    Color(0xFF1524DF),
                ),
                gradients4Color03 = competitionTheme.colors.gradients.fourColor01,

                gradients3ColorShineLite01Gradient = listOf(
                    Color(0xFF00057D),
                    Color(0xFF0929C9),
                ),
                gradients3ColorShineLite01InverseGradient = competitionTheme.colors.base.primary01,
                gradients3ColorShineLite02Solid = Color(0x801CB299),
                gradients3ColorShineLite02Gradient = Color(0xFF9A00FF),
                gradients3ColorShineLite02InverseGradient = competitionTheme.colors.base.interactionHighContrast,
                gradients6ColorTricolor01Gradient = listOf(
                    Color(0xFF0319AD),
                    Color(0xFF020568),
                ),
                gradients6ColorTricolor01Solid = competitionTheme.colors.base.secondary03,
                gradients6ColorTricolor01InverseGradient = competitionTheme.colors.base.secondary01,
                gradients6ColorTricolor02Gradient = listOf(
                    Color(0xFA0000CD),
                    Color(0xFA103DFF),
                ),
                gradients11Color01 = listOf(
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
            inversePrimary = Color(0xFF051139),
        ),
        sizes = Sizes(
            cardTriangleHeight = 0.13f,
            cardButtonHeight = 0.05f,
        ),
    ),
    resources = Resources(
        strings = Strings(
            gameName = R.string.uclpredictor_game_name,
            cardTextSoon = R.string.uclpredictor_card_text_soon,
            cardTextAnonymous = R.string.uclpredictor_card_text_anonymous,
            cardTextEos = R.string.uclpredictor_card_text_eos,
            shareText = R.string.uclpredictor_share_text,
            sharePastText = R.string.uclpredictor_share_text_past,
        ),
        drawables = Drawables(
            cardPitch = R.drawable.uclpredictor_card_pitch,
            cardScore = R.drawable.uclpredictor_card_score,
            cardEmpty = R.drawable.uclpredictor_card_empty,
            cardPerfect = R.drawable.uclpredictor_card_perfect,

            logo = R.drawable.uclpredictor_logo,
            bgSplash = R.drawable.uclpredictor_bg_splash,
            bgAppBar = R.drawable.uclpredictor_bg_app_bar,
            bgCard = R.drawable.uclpredictor_bg_card,
            bgCardPerfect = R.drawable.uclpredictor_bg_card_perfect,
            bgPerfect = R.drawable.uclpredictor_bg_perfect,

            icNotifications = R.drawable.uclpredictor_ic_card_notifications,
            mdPlaceholder = R.drawable.uclpredictor_md_placeholder,
        ),
    )
)
