/*
 * Assembles the ThemeConfig that the Card, Game and Showcase entry points in this package hand to
 * the core bracket composables. Each read starts from the weuro theme. It then replaces that
 * theme's colors with a copy carrying this game's custom colors and header color, and swaps in its
 * own splash sizes. The result is paired with fixed params and with this module's string and
 * drawable resource IDs. The getter keeps no state between reads, so callers may read it in any
 * order and as often as they like.
 */
package com.bradara.calmetra.weurotournamentbracket

import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.bracket.core.theme.CustomColors
import com.bradara.calmetra.bracket.core.theme.Drawables
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

// Built anew on every access from the shared WEURO theme.
val config: ThemeConfig
    get() {
        // Neither the playground nor the achievements are offered in this game.
        val params = Params(hasPlayground = false, hasAchievements = false)

        // This is the base theme. Only its colors and sizes are overridden in the return below;
        // every other field passes through the copy call as it is.
        val theme = com.bradara.calmetra.ui.shared.theme.weuro.theme

        // Both cardGradient entries are the same elevation01 color, so the card gradient shows no
        // change in color. bgTutorial runs from primary03 to primary01. This copy replaces only
        // custom and header, so the other color groups of the weuro theme are kept.
        val themeColors = theme.colors.copy(
            custom = CustomColors(
                cardGradient = listOf(
                    theme.colors.elevation.elevation01,
                    theme.colors.elevation.elevation01,
                ),
                bgTutorial = listOf(
                    theme.colors.base.primary03,
                    theme.colors.base.primary01,
                ),
                connector = Color(0xFF6F6679),
                selected = theme.colors.base.primary01,
                bgCardHighlight01 = theme.colors.base.primary01,
                bgCardHighlight02 = theme.colors.base.primary02,
            ),
            header = theme.colors.elevation.background,
        )

        // Sizes is built here from just these three splash biases. Any other Sizes parameter takes
        // its own declared default rather than a value from the base theme, because the copy in
        // the return replaces sizes as a whole.
        val sizes = Sizes(
            splashTopBias = 0.123f,
            splashBottomBias = 0.09f,
            splashSponsorTopBias = 0.04f,
        )

        // Every ID comes from this module's R and carries the weurotournamentbracket_ prefix. The
        // card texts pair an in-progress and a missing variant for each of groups, mid and ko,
        // alongside soon, empty, done, finished and late.
        val resources = Resources(
            strings = Strings(
                gameName = R.string.weurotournamentbracket_game_name,
                gameTitle = R.string.weurotournamentbracket_splash_title,
                cardTextSoon = R.string.weurotournamentbracket_card_text_soon,
                cardTextEmpty = R.string.weurotournamentbracket_card_text_empty,
                cardTextDone = R.string.weurotournamentbracket_card_text_done,
                cardTextGroupsInProgress = R.string.weurotournamentbracket_card_text_groups_in_progress,
                cardTextGroupsMissing = R.string.weurotournamentbracket_card_text_groups_missing,
                cardTextMidInProgress = R.string.weurotournamentbracket_card_text_mid_in_progress,
                cardTextMidMissing = R.string.weurotournamentbracket_card_text_mid_missing,
                cardTextKoInProgress = R.string.weurotournamentbracket_card_text_ko_in_progress,
                cardTextKoMissing = R.string.weurotournamentbracket_card_text_ko_missing,
                cardTextFinished = R.string.weurotournamentbracket_card_text_finished,
                cardTextLate = R.string.weurotournamentbracket_card_text_late,
                finalTitle = R.string.weurotournamentbracket_final_title,
                saveDialogText = R.string.weurotournamentbracket_save_dialog_text,
                shareContent = R.string.weurotournamentbracket_share_content,
            ),
            drawables = Drawables(
                cardImage = R.drawable.weurotournamentbracket_img_card,
                cardImageReady = R.drawable.weurotournamentbracket_img_card_ready,
                cardImagePredicted = R.drawable.weurotournamentbracket_img_card_predicted,
                bgSplash = R.drawable.weurotournamentbracket_bg_splash,
                bgSplashImage = R.drawable.weurotournamentbracket_bg_splash_image,
                logoSplash = R.drawable.weurotournamentbracket_logo,
                bgAppBar = R.drawable.weurotournamentbracket_bg_header,
                bgSelected = R.drawable.weurotournamentbracket_bg_selected,
                trophy = R.drawable.weurotournamentbracket_img_trophy,
                bgGroup = R.drawable.weurotournamentbracket_bg_group,
                cardShare = R.drawable.weurotournamentbracket_card_share,
                shareLandscape = R.drawable.weurotournamentbracket_img_share_landscape,
                shareSquare = R.drawable.weurotournamentbracket_img_share_square,
                sharePortrait = R.drawable.weurotournamentbracket_img_share_portrait,
                cardQuestions01 = R.drawable.weurotournamentbracket_img_card_bonus_01,
                cardQuestions02 = R.drawable.weurotournamentbracket_img_card_bonus_02,
                cardQuestions03 = R.drawable.weurotournamentbracket_img_card_bonus_02,
                bgPointsBreakdown = R.drawable.weurotournamentbracket_bg_points_breakdown,
            ),
        )

        // Joins the overridden theme with the params and resources built above. It is handed
        // straight to the core composables by the entry points.
        return ThemeConfig(
            theme = theme.copy(
                colors = themeColors,
                sizes = sizes,
            ),
            params = params,
            resources = resources,
        )
    }
