/*
 * Builds the predictor game's ThemeConfig from scratch out of three parts: a Params for splash and
 * app bar layout, the shared euro theme with its colours replaced, and fresh string and drawable
 * resource IDs. Params is created first and becomes the receiver of run, so this inside the block
 * refers to it and is passed on as params. The Card, Game, GameCard and Showcase composables in
 * this package read config and hand it to the predictor core.
 */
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
 * This is a getter, so each read builds new Params, colour and resource objects, and nothing is
 * cached between calls.
 */
val config: ThemeConfig
    get() = Params(
        hasSplashTitle = true,
        appBarBgAlignment = Alignment.BottomCenter,
        appBarBgContentScale = ContentScale.Crop,
    ).run {
        // params = this sits outside the euroTheme.run block, so this there still means the Params
        // from the outer run.
        ThemeConfig(
            theme = euroTheme.run {
                // Within euroTheme.run and colors.run, unqualified names such as colors, base and
                // data resolve to the euro theme's own members.
                copy(colors = colors.run {
                    // CustomColors is constructed rather than copied, so any field it has that is
                    // not listed takes its constructor default. The list-typed fields highlight,
                    // alert and bgCardHighlight each hold a single colour, and bgTutorial holds
                    // two fixed colours. header is set to a fixed colour alongside them.
                    copy(
                        custom = CustomColors(
                            bgSplash = base.primary01,
                            bgTutorial = listOf(Color(0xFF001D8E), Color(0xFF0929C9)),
                            cardMainShadowTint = Color(0x80009E4F),
                            cardShadowOnPitchTint = base.accent01,
                            booster = base.interactionCompl,
                            highlight = listOf(data.data03),
                            alert = listOf(data.data04),
                            bgCardHighlight = listOf(base.primary03),
                        ),
                        header = Color(0xFF143CD8)
                    )
                })
            },
            params = this,
            resources = Resources(
                strings = Strings(
                    gameTitle = R.string.europredictor_splash_title,
                    gameName = R.string.europredictor_game_name,
                    cardTitleSoon = R.string.europredictor_card_text_soon,
                    cardTitleEmpty = R.string.europredictor_card_text_anonymous,
                    cardTitleEos = R.string.europredictor_card_text_eos,
                    shareText = R.string.europredictor_share_text,
                    shareTextPast = R.string.europredictor_share_text_past
                ),
                drawables = Drawables(
                    cardPitch = R.drawable.europredictor_card_pitch,
                    cardScore = R.drawable.europredictor_card_score,
                    cardEmpty = R.drawable.europredictor_card_empty,
                    bgSplashTop = R.drawable.europredictor_bg_splash_top,
                    bgSplashBottom = R.drawable.europredictor_bg_splash_bottom,
                    bgSplashImage = R.drawable.europredictor_bg_splash_image,
                    logoSplash = R.drawable.europredictor_logo,
                    bgAppBar = R.drawable.europredictor_bg_header,
                    bgPerfect = R.drawable.europredictor_bg_perfect,
                    imgCardNotifications = R.drawable.europredictor_ic_card_notifications
                )
            )
        )
    }
