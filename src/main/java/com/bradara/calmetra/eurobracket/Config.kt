/*
 * Derives this game's ThemeConfig from the eurotournamentbracket config, overriding only the
 * selected custom colour and the string and drawable resource IDs. The Card, Game and Showcase
 * composables in this package each read config and pass it to the bracket core. Nested run and
 * copy calls rebuild each immutable layer from the innermost change outward, so theme fields other
 * than the custom colours carry over unchanged.
 */
package com.bradara.calmetra.eurobracket

import com.bradara.calmetra.bracket.core.theme.Drawables
import com.bradara.calmetra.bracket.core.theme.Strings
import com.bradara.calmetra.bracket.core.theme.custom
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

/**
 * This is a getter, so the whole copy chain runs again and yields a new ThemeConfig on every read
 * of config.
 */
val config: ThemeConfig
    get() = com.bradara.calmetra.eurotournamentbracket.config.run {
        copy(
            theme = theme.run {
                copy(colors = colors.run {
                    // custom() is called in the colours' scope, and its result is copied with
                    // selected taken from base.tertiary03 of that same palette.
                    copy(custom = custom().copy(
                        selected = base.tertiary03
                    ))
                })
            },
            resources = resources.run {
                // Resources is built anew from only strings and drawables, so any other parameter
                // it has takes its default rather than the base value. Both casts require the base
                // resources to hold the bracket core Strings and Drawables types; otherwise they
                // throw ClassCastException.
                Resources(
                    strings = (strings as Strings).copy(
                        gameTitle = R.string.eurobracket_splash_title,
                        gameName = R.string.eurobracket_game_name,
                        cardTextSoon = R.string.eurobracket_card_text_soon,
                        cardTextEmpty = R.string.eurobracket_card_text_empty,
                        cardTextDone = R.string.eurobracket_card_text_done,
                        0,
                        0,
                        0,
                        0,
                        cardTextKoInProgress = R.string.eurobracket_card_text_in_progress,
                        cardTextKoMissing = R.string.eurobracket_card_text_missing,
                        cardTextFinished = R.string.eurobracket_card_text_finished,
                        cardTextLate = R.string.eurobracket_card_text_late
                    ),
                    drawables = (drawables as Drawables).copy(
                        cardImage = R.drawable.eurobracket_img_card,
                        0,
                        0,
                        bgSplashImage = R.drawable.eurobracket_bg_splash_image,
                        shareLandscape = R.drawable.eurobracket_img_share_landscape,
                        sharePortrait = R.drawable.eurobracket_img_share_portrait,
                        shareSquare = R.drawable.eurobracket_img_share_square
                    ),
                )
            }
        )
    }
