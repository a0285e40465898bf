package com.bradara.calmetra.eurotournamentbracket

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.bracket.core.theme.Drawables
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.euro.theme

/**
 * A getter without a backing field, so every read builds a new ThemeConfig. Card, Game and
 * Showcase each read it when called.
 */
internal val config: ThemeConfig
    get() {
        // Starts from the shared euro theme and overrides only the colors and typography below.
        val customTheme = theme.copy(
            colors = theme.colors.copy(
                custom = theme.colors.base.run {
                    // Runs on the base palette, so primary01, primary02 and primary03 come from
                    // the euro theme's base colors. splashBackgroundGradients holds a single
                    // color.
                    com.bradara.calmetra.bracket.core.theme.CustomColors(
                        splashTopColor = primary01,
                        gradients = listOf(Color(0xFF001D8E), Color(0xFF0929C9)),
                        lockColor = Color(0xFF6F6679),
                        readyColor = primary02,
                        itemOverlay = Color.Black.copy(alpha = 0.8f),
                        splashBackgroundGradients = listOf(primary03)
                    )
                },
                background = Color(0xFF143CD8)
            ),
            typography = theme.typography.run {
                // Only the splash title's size and line height change. Its other style values stay
                // as in the euro theme. The em line height scales with font size: 34sp × 1.18
                // gives about 40sp per line.
                copy(
                    splashTitle = splashTitle.copy(
                        fontSize = 34.sp,
                        lineHeight = 1.18.em
                    )
                )
            }
        )
        // Strings and drawables use this module's own resource ids, so the shared bracket core
        // shows this game's texts and images. FillBounds stretches the splash image to its bounds
        // without keeping its aspect ratio.
        return ThemeConfig(
            theme = customTheme,
            params = Params(
                showBracketAbovePreview = true,
                splashContentAlignment = Alignment.Companion.h,
                splashImageScale = ContentScale.FillBounds,
            ),
            resources = Resources(
                strings = Strings(
                    appNameResId = R.string.eurotournamentbracket_game_name,
                    splashTitleResId = R.string.eurotournamentbracket_splash_title,
                    cardTextSoonResId = R.string.eurotournamentbracket_card_text_soon,
                    cardTextEmptyResId = R.string.eurotournamentbracket_card_text_empty,
                    cardTextDoneResId = R.string.eurotournamentbracket_card_text_done,
                    cardTextGroupsInProgressResId = R.string.eurotournamentbracket_card_text_groups_in_progress,
                    cardTextGroupsMissingResId = R.string.eurotournamentbracket_card_text_groups_missing,
                    cardTextMidInProgressResId = R.string.eurotournamentbracket_card_text_mid_in_progress,
                    cardTextMidMissingResId = R.string.eurotournamentbracket_card_text_mid_missing,
                    cardTextKoInProgressResId = R.string.eurotournamentbracket_card_text_ko_in_progress,
                    cardTextKoMissingResId = R.string.eurotournamentbracket_card_text_ko_missing,
                    cardTextFinishedResId = R.string.eurotournamentbracket_card_text_finished,
                    cardTextLateResId = R.string.eurotournamentbracket_card_text_late,
                    finalTitleResId = R.string.eurotournamentbracket_final_title,
                    saveDialogTextResId = R.string.eurotournamentbracket_save_dialog_text,
                    shareContentResId = R.string.eurotournamentbracket_share_content
                ),
                drawables = Drawables(
                    cardImageResId = R.drawable.eurotournamentbracket_img_card,
                    cardStartedBracketImageResId = R.drawable.eurotournamentbracket_img_card_ready,
                    cardInProgressBracketImageResId = R.drawable.eurotournamentbracket_img_card_predicted,
                    splashTopResId = R.drawable.eurotournamentbracket_bg_splash_top,
                    splashBottomResId = R.drawable.eurotournamentbracket_bg_splash_bottom,
                    splashImageResId = R.drawable.eurotournamentbracket_bg_splash_image,
                    splashLogoResId = R.drawable.eurotournamentbracket_logo,
                    loadingBackgroundResId = R.drawable.eurotournamentbracket_bg_header,
                    headerTickResId = R.drawable.eurotournamentbracket_img_trophy,
                    headerGroupResId = R.drawable.eurotournamentbracket_bg_group,
                    shareImageLandscapeResId = R.drawable.eurotournamentbracket_img_share_landscape,
                    shareImagePortraitResId = R.drawable.eurotournamentbracket_img_share_portrait,
                    shareImageSquareResId = R.drawable.eurotournamentbracket_img_share_square
                )
            )
        )
    }
