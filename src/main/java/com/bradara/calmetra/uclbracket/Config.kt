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
 * A getter, not a stored value: every access builds a new ThemeConfig from the current ucl theme.
 */
val config: ThemeConfig
    get() {
        return ThemeConfig(
            theme = theme.run {
                copy(
                    colors = colors.copy(
                        background = Color(0xFF051139),
                        customColors = CustomColors(
                            brandGradient = listOf(Color(0xFF010141), Color(0xFF1524DF)),
                            brandSecondary = theme.colors.gradients.fourColor02,
                            alternateHighlight = listOf(Color(0xFF00057D), Color(0xFF0929C9)),
                            alternateAccent = Color(0xFF595983),
                            alternatePrimary = Color(0xFF0D3AFF),
                            neutralText = Color(0xFF54546F),
                            neutralPrimary = theme.colors.base.secondary03,
                            neutralSecondary = theme.colors.base.secondary01,
                            cardGradient = cardGradient,
                        ),
                    ),
                    sizes = Sizes(
                        m = 0.14f,
                        s = 0.04f,
                    ),
                )
            },
            resources = Resources(
                strings = Strings(
                    gameName = R.string.uclbracket_game_name,
                    cardPlayNow = R.string.uclbracket_card_text_soon,
                    gameRoundOfWithTitle = R.string.uclbracket_final_title,
                    dialogAddTeamsButtonSave = R.string.uclbracket_save_dialog_text,
                    gameAddPhaseSaveTitle = R.string.uclbracket_share_content,
                ),
                drawables = Drawables(
                    gameCardCover = R.drawable.uclbracket_img_card,
                    screenShowcaseCover = R.drawable.uclbracket_bg_splash,
                    screenCover = R.drawable.uclbracket_logo,
                    screenBg = R.drawable.uclbracket_bg_app_bar,
                    roundBgSelected = R.drawable.uclbracket_bg_selected,
                    roundBgSelectedPlayground = R.drawable.uclbracket_bg_selected_playground,
                    drawTrophy = R.drawable.uclbracket_img_trophy,
                    shareImageLandscape = R.drawable.uclbracket_img_share_landscape,
                    shareImagePortrait = R.drawable.uclbracket_img_share_portrait,
                    shareImageSquare = R.drawable.uclbracket_img_share_square,
                    uclBracketRoundBonus01 = R.drawable.uclbracket_img_card_bonus_01,
                    uclBracketRoundBonus02 = R.drawable.uclbracket_img_card_bonus_02,
                    uclBracketRoundBonus03 = R.drawable.uclbracket_img_card_bonus_03,
                    bgPointsBreakdown = R.drawable.uclbracket_bg_points_breakdown,
                ),
            ),
        )
    }

/**
 * Alpha 0xFA is 250/255, about 98% opaque. Read only when the config getter runs, after this
 * file's properties are initialized.
 */
private val cardGradient = listOf(
    Color(0xFA0000CD),
    Color(0xFA103DFF),
)
