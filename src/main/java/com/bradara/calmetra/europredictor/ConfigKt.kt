package com.bradara.calmetra.europredictor

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.bradara.calmetra.predictor.core.theme.CustomColors
import com.bradara.calmetra.predictor.core.theme.Drawables
import com.bradara.calmetra.predictor.core.theme.Params
import com.bradara.calmetra.predictor.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.euro.theme as euroTheme

/**
 * This is a getter, so it is rebuilt on every read. The Params built here is passed on as params
 * through run's receiver.
 */
val config: ThemeConfig
    get() = Params(
        userPicks = true,
        alignment = Alignment.Companion.h,
        contentScale = ContentScale.Companion.a,
    ).run {
        // Built new rather than copied, so any ThemeConfig field not set here keeps its default.
        ThemeConfig(
            theme = euroTheme.run {
                // Only customColors and background change. The euro theme's other colors carry
                // over unchanged.
                copy(colors = colors.run {
                    // The 0xFF alpha bytes are opaque. The 0x80 alpha on bgCoverMidpoint is
                    // 128/255, about 50% opacity. bgCoverStart supplies two colour stops.
                    copy(
                        customColors = CustomColors(
                            primary01 = base.primary01,
                            bgCoverStart = listOf(Color(0xFF001D8E), Color(0xFF0929C9)),
                            bgCoverMidpoint = Color(0x80009E4F),
                            objective01 = base.accent01,
                            objective03 = base.interactionCompl,
                            midfield = listOf(data.data03),
                            attack = listOf(data.data04),
                            bgButtonLeaderBoard = listOf(base.primary03),
                        ),
                        background = Color(0xFF143CD8)
                    )
                })
            },
            params = this,
            resources = Resources(
                strings = Strings(
                    splashTitle = R.string.europredictor_splash_title,
                    gameName = R.string.europredictor_game_name,
                    textSoon = R.string.europredictor_card_text_soon,
                    textAnon = R.string.europredictor_card_text_anonymous,
                    textEOS = R.string.europredictor_card_text_eos,
                    shareText = R.string.europredictor_share_text,
                    shareTextPast = R.string.europredictor_share_text_past
                ),
                drawables = Drawables(
                    cardBackground = R.drawable.europredictor_card_pitch,
                    cardBackgroundScore = R.drawable.europredictor_card_score,
                    cardBackgroundEmpty = R.drawable.europredictor_card_empty,
                    topRightGraphic = R.drawable.europredictor_bg_splash_top,
                    bottomLeftGraphic = R.drawable.europredictor_bg_splash_bottom,
                    bgSplashImage = R.drawable.europredictor_bg_splash_image,
                    logo = R.drawable.europredictor_logo,
                    bgHeader = R.drawable.europredictor_bg_header,
                    bgPerfect = R.drawable.europredictor_bg_perfect,
                    cardIconNotifications = R.drawable.europredictor_ic_card_notifications
                )
            )
        )
    }
