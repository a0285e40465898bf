package com.bradara.calmetra.quizcore

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * Image set for the quiz screens; every resource field is optional and defaults to 0, which
 * Android treats as no resource (Resources.ID_NULL), so any image that is not supplied names no
 * drawable. The sealed-type fields follow the same rule: the timer digits, score card images and
 * share icon wrap 0 by default, and only the toolbar has a real default, a plain white color
 * instead of an image. Because this is a data class, equals, hashCode and copy cover all fields,
 * so a host can start from the defaults and use copy to set only the images it has, and two sets
 * with the same IDs compare equal. Fields are bound by position in the constructor and in the
 * componentN functions, so inserting or reordering a parameter silently shifts every positional
 * caller; build instances with named arguments.
 */
data class Drawables(
    /**
     * Splash Bg Image
     */
    @DrawableRes val splashBg: Int = 0,
    /**
     * Splash Logo
     */
    @DrawableRes val splashLogo: Int = 0,
    /**
     * Overview screen header bg image
     */
    @DrawableRes val overviewHeaderBg: Int = 0,
    /**
     * Quiz top bar Image if it's set as ToolbarBackground.ImageBackground or bg color as ToolbarBackground.ColorBackground
     * default: Color.White
     */
    val toolbarBackground: ToolbarBackground = ToolbarBackground.ColorBackground(Color.White),
    /**
     * Booster 50/50 icon
     */
    @DrawableRes val boosterFiftyFiftyIcon: Int = 0,
    /**
     * Splash Bottom Bg Image
     */
    @DrawableRes val splashBottomBg: Int = 0,
    /**
     * Booster 50/50 icon activated
     */
    @DrawableRes val boosterFiftyFiftyIconActivated: Int = 0,
    /**
     * Booster 50/50 icon played
     */
    @DrawableRes val boosterFiftyFiftyIconPlayed: Int = 0,
    /**
     * Booster VAR icon
     */
    @DrawableRes val boosterVarIcon: Int = 0,
    /**
     * Booster VAR icon activated
     */
    @DrawableRes val boosterVarIconActivated: Int = 0,
    /**
     * Booster VAR icon played
     */
    @DrawableRes val boosterVarIconPlayed: Int = 0,
    /**
     * Landing Share icon
     */
    val landingShareIcon: OverviewInviteYourFriend = OverviewInviteYourFriend.ImageIcon(0),
    /**
     * Game Result Bg Image
     */
    @DrawableRes val resultBg: Int = 0,
    /**
     * Quiz Game Logo Image
     */
    @DrawableRes val gameLogo: Int = 0,
    /**
     * Daily Quiz Game Logo Image
     */
    @DrawableRes val dailyGameLogo: Int = 0,
    /**
     * Fun Quiz Game Logo Image
     */
    @DrawableRes val funGameLogo: Int = 0,
    /**
     * MOL Game Logo Image
     */
    @DrawableRes val molGameLogo: Int = 0,
    /**
     * Game start timer character image
     */
    @DrawableRes val gameStartTimerCharacter: Int = 0,
    /**
     * Game start timer background image
     */
    @DrawableRes val gameStartTimerBg: Int = 0,
    /**
     * Game streak background image
     */
    @DrawableRes val gameStreakBg: Int = 0,
    /**
     * Game streak overview background image
     */
    @DrawableRes val gameStreakOverviewBg: Int = 0,
    /**
     * MOL Streak Icon Image
     */
    @DrawableRes val molStreakIcon: Int = 0,
    /**
     * MOL double points icon
     */
    @DrawableRes val molDoublePtcIcon: Int = 0,
    /**
     * MOL extra time icon
     */
    @DrawableRes val molExtraTimeIcon: Int = 0,
    /**
     * MOL switch icon
     */
    @DrawableRes val molSwitchIcon: Int = 0,
    /**
     * MOL substitution in icon
     */
    @DrawableRes val molSubInIcon: Int = 0,
    /**
     * MOL substitution out icon
     */
    @DrawableRes val molSubOffIcon: Int = 0,
    /**
     * MOL correct rating icon
     */
    @DrawableRes val molCorrectIcon: Int = 0,
    /**
     * MOL wrong rating icon
     */
    @DrawableRes val molInCorrectIcon: Int = 0,
    /**
     * Mystery cards back placeholder icon
     */
    @DrawableRes val cardBackPlaceholder: Int = 0,
    /**
     * Game answer correct state icon
     */
    @DrawableRes val gameAnswerCorrectStateIcon: Int = 0,
    /**
     * Game answer in-correct state icon
     */
    @DrawableRes val gameAnswerInCorrectStateIcon: Int = 0,
    /**
     * Game answer streak state icon
     */
    @DrawableRes val gameAnswerStreakStateIcon: Int = 0,
    /**
     * Reminder whistle icon
     */
    @DrawableRes val quizRemainderWhistle: Int = 0,
    /**
     * Notification bell icon
     */
    @DrawableRes val notificationBellIcon: Int = 0,
    /**
     * Quiz Start in Text image
     */
    @DrawableRes val quizStartInText: Int = 0,
    /**
     * Quiz Streak Text image
     */
    @DrawableRes val quizStreakText: Int = 0,
    /**
     * Quiz Time up Text image
     */
    @DrawableRes val quizTimeUpText: Int = 0,
    /**
     * Quiz Timer first digit image
     */
    val quizTimerDigit1: QuizTimerNumber = QuizTimerNumber.NumberOne(0),
    /**
     * Quiz Timer second digit image
     */
    val quizTimerDigit2: QuizTimerNumber = QuizTimerNumber.NumberTwo(0),
    /**
     * Quiz Timer third digit image
     */
    val quizTimerDigit3: QuizTimerNumber = QuizTimerNumber.NumberThree(0),
    /**
     * Score Card Unlucky Image
     */
    val scoreCardUnluckyImage: ScoreBoardPointPercentageImages = ScoreBoardPointPercentageImages.UnluckyImage(0),
    /**
     * Score Card Good Work Image
     */
    val scoreCardGoodWorkImage: ScoreBoardPointPercentageImages = ScoreBoardPointPercentageImages.GoodWorkImage(0),
    /**
     * Score Card Great Stuff Image
     */
    val scoreCardGreatStuffImage: ScoreBoardPointPercentageImages = ScoreBoardPointPercentageImages.GreatStuffImage(0),
    /**
     * Score Card Wow Image
     */
    val scoreCardWowImage: ScoreBoardPointPercentageImages = ScoreBoardPointPercentageImages.WowImage(0),
    /**
     * Score Card Amazing Quizzing Image
     */
    val scoreCardAmazingQuizzingImage: ScoreBoardPointPercentageImages =
        ScoreBoardPointPercentageImages.AmazingQuizzingImage(0)
)
