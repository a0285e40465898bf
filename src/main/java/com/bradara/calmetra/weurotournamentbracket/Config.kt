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
        // Positional arguments, so their order must match the Params constructor.
        val params = Params(null, 0, null, null, false, false)

        // This is read on every access, so changes to the shared WEURO theme show up in the next
        // config.
        val theme = com.bradara.calmetra.ui.shared.theme.weuro.theme

        // copy keeps every other shared color and replaces only custom and background.
        // cardGradient repeats one color, so the card fill has no visible gradient.
        val themeColors = theme.colors.copy(
            custom = CustomColors(
                cardGradient = listOf(
                    theme.colors.elevation.elevation01,
                    theme.colors.elevation.elevation01,
                ),
                headerGradient = listOf(
                    theme.colors.base.primary03,
                    theme.colors.base.primary01,
                ),
                disabled = Color(0xFF6F6679),
                accent = theme.colors.base.primary01,
                highlight = theme.colors.base.primary01,
                highlightSecondary = theme.colors.base.primary02,
            ),
            background = theme.colors.elevation.background,
        )

        // Sizes fields not named here keep their defaults.
        val sizes = Sizes(
            layoutScreenMar = 0.123f,
            leaderboardLayoutOuterOverlapPitchPercentage = 0.09f,
            leaderboardLayoutInnerOverlapPitchPercentage = 0.04f,
        )

        // Every text and image the bracket shows comes from these resource ids. cardBonus100Club
        // and cardBonusMysteryRanking use the same drawable.
        val resources = Resources(
            strings = Strings(
                bracketHeaderGameTitle = R.string.weurotournamentbracket_game_name,
                bracketSplashTitle = R.string.weurotournamentbracket_splash_title,
                cardSoon = R.string.weurotournamentbracket_card_text_soon,
                cardEmpty = R.string.weurotournamentbracket_card_text_empty,
                cardReady = R.string.weurotournamentbracket_card_text_done,
                cardGroupsInProgress = R.string.weurotournamentbracket_card_text_groups_in_progress,
                cardGroupsMissing = R.string.weurotournamentbracket_card_text_groups_missing,
                cardMidInProgress = R.string.weurotournamentbracket_card_text_mid_in_progress,
                cardMidMissing = R.string.weurotournamentbracket_card_text_mid_missing,
                cardKoInProgress = R.string.weurotournamentbracket_card_text_ko_in_progress,
                cardKoMissing = R.string.weurotournamentbracket_card_text_ko_missing,
                cardFinished = R.string.weurotournamentbracket_card_text_finished,
                cardLate = R.string.weurotournamentbracket_card_text_late,
                myTitle = R.string.weurotournamentbracket_final_title,
                saveDialogText = R.string.weurotournamentbracket_save_dialog_text,
                shareTitle = R.string.weurotournamentbracket_share_content,
            ),
            drawables = Drawables(
                cardEmptyArt = R.drawable.weurotournamentbracket_img_card,
                cardReadyArt = R.drawable.weurotournamentbracket_img_card_ready,
                cardPredictedArt = R.drawable.weurotournamentbracket_img_card_predicted,
                headerBg = R.drawable.weurotournamentbracket_bg_splash,
                footerLogo = R.drawable.weurotournamentbracket_bg_splash_image,
                headerLogo = R.drawable.weurotournamentbracket_logo,
                headerUefaLogo = R.drawable.weurotournamentbracket_bg_header,
                predictedBg = R.drawable.weurotournamentbracket_bg_selected,
                splashLogo = R.drawable.weurotournamentbracket_img_trophy,
                cardReadyBg = R.drawable.weurotournamentbracket_bg_group,
                shareNew = R.drawable.weurotournamentbracket_card_share,
                shareBackgroundLandscape = R.drawable.weurotournamentbracket_img_share_landscape,
                shareBackgroundSquare = R.drawable.weurotournamentbracket_img_share_square,
                shareBackgroundPortrait = R.drawable.weurotournamentbracket_img_share_portrait,
                cardBonusLimited = R.drawable.weurotournamentbracket_img_card_bonus_01,
                cardBonus100Club = R.drawable.weurotournamentbracket_img_card_bonus_02,
                cardBonusMysteryRanking = R.drawable.weurotournamentbracket_img_card_bonus_02,
                cardBonusNCC = R.drawable.weurotournamentbracket_bg_points_breakdown,
            ),
        )

        // Only colors and sizes are replaced; the rest of the shared theme is used unchanged.
        return ThemeConfig(
            theme = theme.copy(
                colors = themeColors,
                sizes = sizes,
            ),
            params = params,
            resources = resources,
        )
    }
