/*
 * Builds the GameConfig for this game, which the Card and Game composables hand to CoreModule
 * together with their optional Bundle. The game id comes from PLATFORM.WEURO, and the two
 * top-level colours come from Colors.kt alongside two fixed card colours. Drawables maps each
 * screen slot to a resource here. Some slots are wrapped in core types rather than given as bare
 * ids: ImageBackground for the toolbar and the landing share icon, QuizTimerNumber for the three
 * timer digits, and ScoreBoardPointPercentageImages for the five score-card images. The theme and
 * competitionFont are taken from the imported competition theme, and cardConstants holds a single
 * "Quiz Arena" entry whose name, category and brand are plain strings.
 */
package com.bradara.calmetra.weuroquiz

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.bradara.calmetra.quizcore.Colors
import com.bradara.calmetra.quizcore.CustomColors
import com.bradara.calmetra.quizcore.Drawables
import com.bradara.calmetra.quizcore.GameConfig
import com.bradara.calmetra.quizcore.OverviewInviteYourFriend
import com.bradara.calmetra.quizcore.PLATFORM
import com.bradara.calmetra.quizcore.QuizTimerNumber
import com.bradara.calmetra.quizcore.ScoreBoardPointPercentageImages
import com.bradara.calmetra.quizcore.ToolbarBackground
import com.bradara.calmetra.ui.shared.theme.weuro.theme as competitionTheme

/**
 * Holds a single font resource, the heavy extended face, so Compose matches any requested weight
 * or style to that one font. Because this is an initialised top-level property rather than a
 * getter, it is created once and shared by every GameConfig the gameConfig getter builds. It is
 * passed as competitionFontCondensed, while the regular competitionFont is read from the theme.
 */
private val competitionFontCondensed = FontFamily(
    Font(resId = R.font.uefaweuro_heavyextended)
)

// Built anew on every access.
val gameConfig: GameConfig
    get() = GameConfig(
        gameId = PLATFORM.WEURO.gameId,
        colors = Colors(
            ps5SponsorBackgroundColor = PS5SponsorColor,
            appBarColor = AppBarColor,
            molCardColor1 = Color(0xFF001D8E),
            molCardColor2 = Color(0xFF0929C9)
        ),
        drawables = Drawables(
            splashBg = R.drawable.weuroquiz_bg_quiz_splash,
            splashLogo = R.drawable.weuroquiz_ic_logo,
            overviewHeaderBg = R.drawable.weuroquiz_bg_header,
            toolbarBackground = ToolbarBackground.ImageBackground(
                drawableResId = R.drawable.weuroquiz_bg_appbar
            ),
            boosterFiftyFiftyIcon = R.drawable.weuroquiz_ic_booster_fifty_fifty,
            splashBottomBg = R.drawable.weuroquiz_splash_bottom_logo,
            boosterFiftyFiftyIconPlayed = R.drawable.weuroquiz_ic_booster_fifty_fifty_played,
            boosterFiftyFiftyIconActivated = R.drawable.weuroquiz_ic_booster_fifty_fifty_activated,
            boosterVarIcon = R.drawable.weuroquiz_ic_booster_var,
            boosterVarIconPlayed = R.drawable.weuroquiz_ic_booster_var_played,
            boosterVarIconActivated = R.drawable.weuroquiz_ic_booster_var_activated,
            landingShareIcon = OverviewInviteYourFriend.ImageBackground(
                drawableResId = R.drawable.weuroquiz_bg_landing_share
            ),
            resultBg = R.drawable.weuroquiz_bg_result,
            gameLogo = R.drawable.weuroquiz_ic_logo,
            dailyGameLogo = R.drawable.weuroquiz_ic_daily_quiz,
            funGameLogo = R.drawable.weuroquiz_ic_fun_quiz,
            molGameLogo = R.drawable.weuroquiz_ic_mol_game,
            gameStreakBg = R.drawable.weuroquiz_bg_streak,
            molStreakIcon = R.drawable.weuroquiz_ic_mol_streak,
            molDoublePtcIcon = R.drawable.weuroquiz_ic_mol_double_pts,
            molExtraTimeIcon = R.drawable.weuroquiz_ic_mol_extra_time,
            molSwitchIcon = R.drawable.weuroquiz_ic_mol_switch,
            molSubInIcon = R.drawable.weuroquiz_ic_mol_sub_in,
            molSubOffIcon = R.drawable.weuroquiz_ic_mol_sub_off,
            molCorrectIcon = R.drawable.weuroquiz_ic_mol_correct,
            molInCorrectIcon = R.drawable.weuroquiz_ic_mol_incorrect,
            gameAnswerCorrectStateIcon = R.drawable.weuroquiz_ic_ans_circle_correct,
            gameAnswerInCorrectStateIcon = R.drawable.weuroquiz_ic_ans_circle_incorrect,
            gameAnswerStreakStateIcon = R.drawable.weuroquiz_ic_ans_circle_strick,
            quizRemainderWhistle = R.drawable.weuroquiz_quiz_remainder_whistle,
            notificationBellIcon = R.drawable.weuroquiz_notification_bell_icon,
            quizTimerDigit1 = QuizTimerNumber.NumberOne(R.drawable.weuroquiz_ic_timer_digit_one),
            quizTimerDigit2 = QuizTimerNumber.NumberTwo(R.drawable.weuroquiz_ic_timer_digit_two),
            quizTimerDigit3 = QuizTimerNumber.NumberThree(R.drawable.weuroquiz_ic_timer_digit_three),
            scoreCardUnluckyImage = ScoreBoardPointPercentageImages.UnluckyImage(R.drawable.weuroquiz_score_card_ic_unlucky),
            scoreCardGoodWorkImage = ScoreBoardPointPercentageImages.GoodWorkImage(R.drawable.weuroquiz_score_card_ic_good_work),
            scoreCardGreatStuffImage = ScoreBoardPointPercentageImages.GreatStuffImage(R.drawable.weuroquiz_score_card_ic_great_stuff),
            scoreCardWowImage = ScoreBoardPointPercentageImages.WowImage(R.drawable.weuroquiz_score_card_ic_wow),
            scoreCardAmazingQuizzingImage = ScoreBoardPointPercentageImages.AmazingQuizzingImage(R.drawable.weuroquiz_score_card_ic_amazing_quiz)
        ),
        theme = competitionTheme.run {
            // copy keeps every field and colour group from competitionTheme and replaces only
            // customColors. Most custom colours reuse palette entries instead of fixed values, so
            // they follow the theme. cta02_contrast and mystery_contrastPressed both resolve to
            // base.secondary01, field_contrast and background_elevation1 to elevation03, and both
            // progress colours to data03. Only cta01_contrast is fixed to white whatever the
            // palette. competitionTheme is called again below for the competition font, so each access
            // reads the theme twice.
            copy(
                colors = colors.copy(
                    custom = CustomColors(
                        boosterTextAndBoarder = Color.White,
                        booster = colors.support.support05,
                        boosterCompl = colors.base.secondary01,
                        gameCountDownTextColor = colors.base.primary01,
                        quizCardGameStatusBg = colors.base.secondary01,
                        homeCardLeaderboardSelfRankBg = colors.elevation.elevation03,
                        fullLeaderboardSelfRankBg = colors.elevation.elevation03,
                        quizTimesUpTextColor = colors.data.data03,
                        quizTimerBorderColor = colors.data.data03
                    )
                )
            )
        },
        competitionFont = competitionTheme.competitionFont,
        competitionFontCondensed = competitionFontCondensed,
        cardConstants = mapOf(
            "Quiz Arena" to mapOf(
                "name" to "Quiz Arena",
                "category" to "weuroquiz",
                "brand" to "weuro"
            )
        )
    )
