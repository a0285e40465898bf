/*
 * Derives this game's ThemeConfig from the weurotournamentbracket config. Inside run, params and
 * resources refer to that source's fields, and copy keeps every other field from it. The casts to
 * the bracket core Params, Strings and Drawables must hold for the source values, or each read of
 * config throws ClassCastException.
 */
package com.bradara.calmetra.weurobracket

import com.bradara.calmetra.bracket.core.theme.Drawables
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

// Rebuilt on every access from the tournament bracket config; a resource id of 0 clears that entry.
val config: ThemeConfig
    get() = com.bradara.calmetra.weurotournamentbracket.config.run {
        // Params keep all source values except altSelected and hasSplashTitle, which are forced
        // true. Resources is built anew with only strings and drawables, so any other Resources
        // field takes its constructor default instead of the source value. The groups and mid card
        // texts and the ready and predicted card images are zeroed. The knockout, finished and
        // late texts get this package's strings.
        copy(
            params = (params as Params).copy(altSelected = true, hasSplashTitle = true),
            resources = Resources(
                strings = (resources.strings as Strings).copy(
                    gameTitle = R.string.weurobracket_splash_title,
                    gameName = R.string.weurobracket_game_name,
                    cardTextSoon = R.string.weurobracket_card_text_soon,
                    cardTextEmpty = R.string.weurobracket_card_text_empty,
                    cardTextDone = R.string.weurobracket_card_text_done,
                    cardTextGroupsInProgress = 0,
                    cardTextGroupsMissing = 0,
                    cardTextMidInProgress = 0,
                    cardTextMidMissing = 0,
                    cardTextKoInProgress = R.string.weurobracket_card_text_in_progress,
                    cardTextKoMissing = R.string.weurobracket_card_text_missing,
                    cardTextFinished = R.string.weurobracket_card_text_finished,
                    cardTextLate = R.string.weurobracket_card_text_late,
                ),
                drawables = (resources.drawables as Drawables).copy(
                    cardImage = R.drawable.weurobracket_img_card,
                    cardImageReady = 0,
                    cardImagePredicted = 0,
                    bgSplashImage = R.drawable.weurobracket_bg_splash_image,
                    logoSplash = R.drawable.weurobracket_logo,
                    bgSelected = R.drawable.weurobracket_bg_selected,
                    bgSelectedPlayground = R.drawable.weurobracket_bg_selected_playground,
                    shareLandscape = R.drawable.weurobracket_img_share_landscape,
                    sharePortrait = R.drawable.weurobracket_img_share_portrait,
                    shareSquare = R.drawable.weurobracket_img_share_square,
                ),
            )
        )
    }
