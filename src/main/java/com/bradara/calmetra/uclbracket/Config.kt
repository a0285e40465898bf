/*
 * Builds the bracket game's ThemeConfig from the shared ucl theme. It overrides the header color,
 * the bracket-specific custom colors and the splash layout biases, and it wires in this module's
 * string and drawable resources. Card, Game and Showcase in this package each pass config to their
 * core counterparts.
 */
package com.bradara.calmetra.uclbracket

import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.bracket.core.theme.CustomColors
import com.bradara.calmetra.bracket.core.theme.Drawables
import com.bradara.calmetra.bracket.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.ucl.theme

/**
 * This is a getter, not a stored value, so each read builds a new ThemeConfig from a copy of the
 * ucl theme. Callers that cache it or compare it by identity get a different instance on each
 * access.
 */
val config: ThemeConfig
    get() {
        return ThemeConfig(
            theme = theme.run {
                // Inside run, both colors and theme refer to the ucl theme, so cardBorder,
                // bracketStatus and bgCardHighlight01 reuse its values. sizes is a new Sizes
                // rather than a copy, so any Sizes fields not given here take their defaults
                // instead of the ucl values.
                copy(
                    colors = colors.copy(
                        header = Color(0xFF051139),
                        custom = CustomColors(
                            bgTutorial = listOf(Color(0xFF010141), Color(0xFF1524DF)),
                            cardBorder = theme.colors.gradients.fourColor02,
                            leaderboardHighlight = listOf(Color(0xFF00057D), Color(0xFF0929C9)),
                            connector = Color(0xFF595983),
                            selected = Color(0xFF0D3AFF),
                            groupStatusBackground = Color(0xFF54546F),
                            bracketStatus = theme.colors.base.secondary03,
                            bgCardHighlight01 = theme.colors.base.secondary01,
                            cardGradient = cardGradient,
                        ),
                    ),
                    sizes = Sizes(
                        splashTopBias = 0.14f,
                        splashSponsorTopBias = 0.04f,
                    ),
                )
            },
            resources = Resources(
                strings = Strings(
                    gameName = R.string.uclbracket_game_name,
                    cardTextSoon = R.string.uclbracket_card_text_soon,
                    finalTitle = R.string.uclbracket_final_title,
                    saveDialogText = R.string.uclbracket_save_dialog_text,
                    shareContent = R.string.uclbracket_share_content,
                ),
                drawables = Drawables(
                    cardImage = R.drawable.uclbracket_img_card,
                    bgSplash = R.drawable.uclbracket_bg_splash,
                    logoSplash = R.drawable.uclbracket_logo,
                    bgAppBar = R.drawable.uclbracket_bg_app_bar,
                    bgSelected = R.drawable.uclbracket_bg_selected,
                    bgSelectedPlayground = R.drawable.uclbracket_bg_selected_playground,
                    trophy = R.drawable.uclbracket_img_trophy,
                    shareLandscape = R.drawable.uclbracket_img_share_landscape,
                    sharePortrait = R.drawable.uclbracket_img_share_portrait,
                    shareSquare = R.drawable.uclbracket_img_share_square,
                    cardQuestions01 = R.drawable.uclbracket_img_card_bonus_01,
                    cardQuestions02 = R.drawable.uclbracket_img_card_bonus_02,
                    cardQuestions03 = R.drawable.uclbracket_img_card_bonus_03,
                    bgPointsBreakdown = R.drawable.uclbracket_bg_points_breakdown,
                ),
            ),
        )
    }

/**
 * The 0xFA alpha makes both gradient stops slightly translucent. The list is built once and shared
 * by every config read. config reads it only when the getter runs, after this file's properties
 * are initialized.
 */
private val cardGradient = listOf(
    Color(0xFA0000CD),
    Color(0xFA103DFF),
)
