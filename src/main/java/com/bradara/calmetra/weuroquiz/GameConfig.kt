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
 * Built once, when this file's top-level values are first initialised, unlike gameConfig. Every
 * config the getter builds therefore shares this one FontFamily instance. It holds a single face,
 * so a request for any other weight or style falls back to that face. It is passed as the
 * condensed competition font; the regular competition font comes from the theme.
 */
private val competitionFontCondensed = FontFamily(
    Font(resId = R.font.uefaweuro_heavyextended)
)

// Built anew on every access.
val gameConfig: GameConfig
    get() = GameConfig(
        seedGameId = PLATFORM.WEURO.getGameId(),
        gameColors = Colors(
            ps5SponsorColor = PS5SponsorColor,
            appBarColor = AppBarColor,
            endQuizColor = Color(0xFF001D8E),
            Color(0xFF0929C9)
        ),
        drawables = Drawables(
            boosterBgDrawableResId = R.drawable.weuroquiz_bg_quiz_splash,
            boosterLogoDrawableResId = R.drawable.weuroquiz_ic_logo,
            boosterDrawableResId = R.drawable.weuroquiz_bg_header,
            appBarBackground = ToolbarBackground.ImageBackground(
                drawableId = R.drawable.weuroquiz_bg_appbar
            ),
            boosterFiftyFiftyDrawableResId = R.drawable.weuroquiz_ic_booster_fifty_fifty,
            splashBottomLogoDrawableResId = R.drawable.weuroquiz_splash_bottom_logo,
            boosterFiftyFiftyPlayedDrawableResId = R.drawable.weuroquiz_ic_booster_fifty_fifty_played,
            boosterFiftyFiftyActivatedDrawableResId = R.drawable.weuroquiz_ic_booster_fifty_fifty_activated,
            boosterVARDrawableResId = R.drawable.weuroquiz_ic_booster_var,
            boosterVARPlayedDrawableResId = R.drawable.weuroquiz_ic_booster_var_played,
            boosterVARActivatedDrawableResId = R.drawable.weuroquiz_ic_booster_var_activated,
            overviewInviteYourFriendBackground = OverviewInviteYourFriend.ImageBackground(
                drawableId = R.drawable.weuroquiz_bg_landing_share
            ),
            resultBackgroundDrawableResId = R.drawable.weuroquiz_bg_result,
            resultOverlayLogoDrawableResId = R.drawable.weuroquiz_ic_logo,
            overviewPlayNowDrawableResId = R.drawable.weuroquiz_ic_daily_quiz,
            overviewFunQuizDrawableResId = R.drawable.weuroquiz_ic_fun_quiz,
            quizInfoStartDrawableResId = R.drawable.weuroquiz_ic_mol_game,
            streakTitleImage = R.drawable.weuroquiz_bg_streak,
            streakBoosterInfoIcon = R.drawable.weuroquiz_ic_mol_streak,
            answerShieldDrawableResId = R.drawable.weuroquiz_ic_mol_double_pts,
            timerEndDrawableResId = R.drawable.weuroquiz_ic_mol_extra_time,
            quizTeamSwitchDrawableResId = R.drawable.weuroquiz_ic_mol_switch,
            substituteImgDrawableResId = R.drawable.weuroquiz_ic_mol_sub_in,
            substituteTxtDrawableResId = R.drawable.weuroquiz_ic_mol_sub_off,
            fiftyFiftyDrawableResId = R.drawable.weuroquiz_ic_mol_correct,
            VARDrawableResId = R.drawable.weuroquiz_ic_mol_incorrect,
            answerCorrectDrawableResId = R.drawable.weuroquiz_ic_ans_circle_correct,
            answerWrongDrawableResId = R.drawable.weuroquiz_ic_ans_circle_incorrect,
            answerStreakDrawableResId = R.drawable.weuroquiz_ic_ans_circle_strick,
            timerSoundDrawableResId = R.drawable.weuroquiz_quiz_remainder_whistle,
            reminderNotificationDrawableResId = R.drawable.weuroquiz_notification_bell_icon,
            timerOneDrawableResId = QuizTimerNumber.NumberOne(R.drawable.weuroquiz_ic_timer_digit_one),
            timerTwoDrawableResId = QuizTimerNumber.NumberTwo(R.drawable.weuroquiz_ic_timer_digit_two),
            timerThreeDrawableResId = QuizTimerNumber.NumberThree(R.drawable.weuroquiz_ic_timer_digit_three),
            scoreBoardUnluckyImage = ScoreBoardPointPercentageImages.UnluckyImage(R.drawable.weuroquiz_score_card_ic_unlucky),
            scoreBoardGoodWorkImage = ScoreBoardPointPercentageImages.GoodWorkImage(R.drawable.weuroquiz_score_card_ic_good_work),
            scoreBoardGreatStuffImage = ScoreBoardPointPercentageImages.GreatStuffImage(R.drawable.weuroquiz_score_card_ic_great_stuff),
            scoreBoardWowImage = ScoreBoardPointPercentageImages.WowImage(R.drawable.weuroquiz_score_card_ic_wow),
            scoreBoardAmazingQuizzingImage = ScoreBoardPointPercentageImages.AmazingQuizzingImage(R.drawable.weuroquiz_score_card_ic_amazing_quiz)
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
                    customColors = CustomColors(
                        cta01_contrast = Color.White,
                        cta01_contrastDisabled = colors.support.support05,
                        cta02_contrast = colors.base.secondary01,
                        cta02_contrastPressed = colors.base.primary01,
                        mystery_contrastPressed = colors.base.secondary01,
                        field_contrast = colors.elevation.elevation03,
                        background_elevation1 = colors.elevation.elevation03,
                        progress_contrast = colors.data.data03,
                        progress_contrastPressed = colors.data.data03
                    )
                )
            )
        },
        competitionTypeFieldFont = competitionTheme.competitionFont,
        competitionTypeFieldFontCondensed = competitionFontCondensed,
        analyticsPageViewEventConfig = mapOf(
            "Quiz Arena" to mapOf(
                "name" to "Quiz Arena",
                "category" to "weuroquiz",
                "brand" to "weuro"
            )
        )
    )
