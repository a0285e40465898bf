/*
 * Builds the euro quiz's GameConfig, which Card and Game pass to CoreModule each time they run. It
 * ties the game to PLATFORM.EURO's id and joins the two shared colors from Colors.kt with two
 * literal card colors. It maps every drawable slot to a euroquiz resource id, and derives the
 * theme from the euro competition theme with its own custom colors. Fonts come from two places:
 * the regular one from that theme and the condensed one from this module's resources.
 * cardConstants holds one entry whose outer key repeats its inner name value, with category and
 * brand strings beside it.
 */
package com.bradara.calmetra.euroquiz

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.bradara.calmetra.quizcore.Colors
import com.bradara.calmetra.quizcore.CustomColors
import com.bradara.calmetra.quizcore.Drawables
import com.bradara.calmetra.quizcore.GameConfig
import com.bradara.calmetra.quizcore.OverviewInviteYourFriend
import com.bradara.calmetra.quizcore.PLATFORM
import com.bradara.calmetra.quizcore.ToolbarBackground
import com.bradara.calmetra.ui.shared.theme.euro.theme as competitionTheme

/**
 * This is a getter, not a stored value. Every read builds a new GameConfig and calls competitionTheme
 * twice, so two reads never return the same instance.
 */
internal val gameConfig: GameConfig
    get() = GameConfig(
    gameId = PLATFORM.EURO.gameId,
    colors = Colors(
        ps5SponsorBackgroundColor = PS5SponsorColor,
        appBarColor = AppBarColor,
        molCardColor1 = Color(0xFF001D8E),
        molCardColor2 = Color(0xFF0929C9)
    ),
    drawables = Drawables(
        splashBg = R.drawable.euroquiz_bg_quiz_splash,
        splashLogo = R.drawable.euroquiz_ic_logo,
        overviewHeaderBg = R.drawable.euroquiz_bg_header,
        toolbarBackground = ToolbarBackground.ImageBackground(R.drawable.euroquiz_bg_appbar),
        resultBg = R.drawable.euroquiz_bg_result,
        boosterFiftyFiftyIcon = R.drawable.euroquiz_ic_booster_fifty_fifty,
        boosterFiftyFiftyIconActivated = R.drawable.euroquiz_ic_booster_fifty_fifty_activated,
        boosterFiftyFiftyIconPlayed = R.drawable.euroquiz_ic_booster_fifty_fifty_played,
        boosterVarIcon = R.drawable.euroquiz_ic_booster_var,
        boosterVarIconActivated = R.drawable.euroquiz_ic_booster_var_activated,
        boosterVarIconPlayed = R.drawable.euroquiz_ic_booster_var_played,
        landingShareIcon = OverviewInviteYourFriend.ImageBackground(R.drawable.euroquiz_bg_landing_share),
        gameLogo = R.drawable.euroquiz_ic_logo,
        dailyGameLogo = R.drawable.euroquiz_ic_daily_quiz,
        funGameLogo = R.drawable.euroquiz_ic_fun_quiz,
        molGameLogo = R.drawable.euroquiz_ic_mol_game,
        gameStartTimerCharacter = R.drawable.euroquiz_ic_countdown_character,
        gameStartTimerBg = R.drawable.euroquiz_bg_countdown,
        gameStreakBg = R.drawable.euroquiz_bg_streak,
        gameStreakOverviewBg = R.drawable.euroquiz_bg_streak_overview,
        molStreakIcon = R.drawable.euroquiz_ic_mol_streak,
        molDoublePtcIcon = R.drawable.euroquiz_ic_mol_double_pts,
        molExtraTimeIcon = R.drawable.euroquiz_ic_mol_extra_time,
        molSwitchIcon = R.drawable.euroquiz_ic_mol_switch,
        molSubInIcon = R.drawable.euroquiz_ic_mol_sub_in,
        molSubOffIcon = R.drawable.euroquiz_ic_mol_sub_off,
        molCorrectIcon = R.drawable.euroquiz_ic_mol_correct,
        molInCorrectIcon = R.drawable.euroquiz_ic_mol_incorrect,
        cardBackPlaceholder = R.drawable.euroquiz_bg_card_placeholder,
        gameAnswerCorrectStateIcon = R.drawable.euroquiz_ic_ans_circle_correct,
        gameAnswerInCorrectStateIcon = R.drawable.euroquiz_ic_ans_circle_incorrect,
        gameAnswerStreakStateIcon = R.drawable.euroquiz_ic_ans_circle_strick,
        quizRemainderWhistle = R.drawable.euroquiz_quiz_remainder_whistle,
        notificationBellIcon = R.drawable.euroquiz_notification_bell_icon
    ),
    theme = competitionTheme.run {
        // copy keeps every other theme field. customColors is replaced by a new CustomColors, so
        // nothing from competitionTheme's own customColors is carried over. Most entries reuse theme
        // palette slots, and both event-card fields share accent01.
        copy(
            colors = colors.copy(
                custom = CustomColors(
                    boosterTextAndBoarder = colors.base.interaction,
                    booster = colors.support.support05,
                    boosterCompl = colors.base.primary02,
                    gameCountDownTextColor = colors.base.primary01,
                    quizCardGameStatusBg = colors.base.tertiary01,
                    homeCardLeaderboardSelfRankBg = Color(0xFF213690),
                    fullLeaderboardSelfRankBg = Color(0xFF002C92),
                    quizTimesUpTextColor = colors.base.accent01,
                    quizTimerBorderColor = colors.base.accent01
                )
            )
        )
    },
    competitionFont = competitionTheme.competitionFont,
    competitionFontCondensed = competitionFontCondensed,
    cardConstants = mapOf(
        "Quiz Arena" to mapOf(
            "name" to "Quiz Arena",
            "category" to "euroquiz",
            "brand" to "euro"
        )
    ),
)


/**
 * Unlike gameConfig, this is a stored top-level property. The FontFamily is created once, when the
 * file's class is initialized, so every GameConfig the getter builds shares this same instance. It
 * lists only one Font, so font matching has no other face to pick for any weight or style.
 */
@OptIn(ExperimentalTextApi::class)
private val competitionFontCondensed = FontFamily(Font(R.font.uefaeuro_heavyextended))
