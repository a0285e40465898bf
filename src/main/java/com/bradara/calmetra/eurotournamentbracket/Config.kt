/*
 * Builds the theme configuration that the Card, Game and Showcase entry points pass to the shared
 * bracket core composables. It starts from the shared euro theme, overrides the custom colors, the
 * header color and the splash title typography, then pairs that theme with layout params and this
 * module's string and drawable resource ids. Nothing is cached, so the object graph is rebuilt on
 * each read.
 */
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
 * Getter without a backing field, so every access copies the theme again and constructs a new
 * ThemeConfig rather than returning a stored instance.
 */
internal val config: ThemeConfig
    get() {
        // Fields not named in these copy calls keep the values of the shared euro theme, so only
        // colors and typography differ from it.
        val customTheme = theme.copy(
            colors = theme.colors.copy(
                custom = theme.colors.base.run {
                    // Inside run on the base palette, primary01, primary02 and primary03 resolve
                    // to the base colors. bgTutorial gets a two-color list and bgCardHighlight a
                    // one-color list, while the others are fixed literal colors.
                    com.bradara.calmetra.bracket.core.theme.CustomColors(
                        bgSplash = primary01,
                        bgTutorial = listOf(Color(0xFF001D8E), Color(0xFF0929C9)),
                        connector = Color(0xFF6F6679),
                        selected = primary02,
                        groupStatusBackground = Color.Black.copy(alpha = 0.8f),
                        bgCardHighlight = listOf(primary03)
                    )
                },
                header = Color(0xFF143CD8)
            ),
            typography = theme.typography.run {
                // Only splashTitle changes, and only its size and line height. At 34.sp with
                // 1.18.em the line height works out to 34 × 1.18 ≈ 40.1sp.
                copy(
                    splashTitle = splashTitle.copy(
                        fontSize = 34.sp,
                        lineHeight = 1.18.em
                    )
                )
            }
        )
        // ContentScale.FillBounds stretches the app bar background to fill its bounds on both axes
        // without keeping its aspect ratio. Every resource id below is prefixed with
        // eurotournamentbracket and must exist in this module's generated R class for the code to
        // compile.
        return ThemeConfig(
            theme = customTheme,
            params = Params(
                hasSplashTitle = true,
                appBarBgAlignment = Alignment.BottomCenter,
                appBarBgContentScale = ContentScale.FillBounds,
            ),
            resources = Resources(
                strings = Strings(
                    gameName = R.string.eurotournamentbracket_game_name,
                    gameTitle = R.string.eurotournamentbracket_splash_title,
                    cardTextSoon = R.string.eurotournamentbracket_card_text_soon,
                    cardTextEmpty = R.string.eurotournamentbracket_card_text_empty,
                    cardTextDone = R.string.eurotournamentbracket_card_text_done,
                    cardTextGroupsInProgress = R.string.eurotournamentbracket_card_text_groups_in_progress,
                    cardTextGroupsMissing = R.string.eurotournamentbracket_card_text_groups_missing,
                    cardTextMidInProgress = R.string.eurotournamentbracket_card_text_mid_in_progress,
                    cardTextMidMissing = R.string.eurotournamentbracket_card_text_mid_missing,
                    cardTextKoInProgress = R.string.eurotournamentbracket_card_text_ko_in_progress,
                    cardTextKoMissing = R.string.eurotournamentbracket_card_text_ko_missing,
                    cardTextFinished = R.string.eurotournamentbracket_card_text_finished,
                    cardTextLate = R.string.eurotournamentbracket_card_text_late,
                    finalTitle = R.string.eurotournamentbracket_final_title,
                    saveDialogText = R.string.eurotournamentbracket_save_dialog_text,
                    shareContent = R.string.eurotournamentbracket_share_content
                ),
                drawables = Drawables(
                    cardImage = R.drawable.eurotournamentbracket_img_card,
                    cardImageReady = R.drawable.eurotournamentbracket_img_card_ready,
                    cardImagePredicted = R.drawable.eurotournamentbracket_img_card_predicted,
                    bgSplashTop = R.drawable.eurotournamentbracket_bg_splash_top,
                    bgSplashBottom = R.drawable.eurotournamentbracket_bg_splash_bottom,
                    bgSplashImage = R.drawable.eurotournamentbracket_bg_splash_image,
                    logoSplash = R.drawable.eurotournamentbracket_logo,
                    bgAppBar = R.drawable.eurotournamentbracket_bg_header,
                    trophy = R.drawable.eurotournamentbracket_img_trophy,
                    bgGroup = R.drawable.eurotournamentbracket_bg_group,
                    shareLandscape = R.drawable.eurotournamentbracket_img_share_landscape,
                    sharePortrait = R.drawable.eurotournamentbracket_img_share_portrait,
                    shareSquare = R.drawable.eurotournamentbracket_img_share_square
                )
            )
        )
    }
