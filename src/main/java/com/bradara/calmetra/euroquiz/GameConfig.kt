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
        sponsorColor = PS5SponsorColor,
        appBarColor = AppBarColor,
        appBarBackgroundColor = Color(0xFF001D8E),
        competitionColor = Color(0xFF0929C9)
    ),
    drawables = Drawables(
        quizSplashBackgroundImage = R.drawable.euroquiz_bg_quiz_splash,
        appBarIcon = R.drawable.euroquiz_ic_logo,
        appBarBackground = R.drawable.euroquiz_bg_header,
        appBarBackgroundImage = ToolbarBackground.ImageBackground(R.drawable.euroquiz_bg_appbar),
        quizResultScreenBackgroundImage = R.drawable.euroquiz_bg_result,
        doublePointsIcon = R.drawable.euroquiz_ic_booster_fifty_fifty,
        doublePointsActivatedIcon = R.drawable.euroquiz_ic_booster_fifty_fifty_activated,
        doublePointsPlayedIcon = R.drawable.euroquiz_ic_booster_fifty_fifty_played,
        summaryIcon = R.drawable.euroquiz_ic_booster_var,
        summaryActivatedIcon = R.drawable.euroquiz_ic_booster_var_activated,
        summaryPlayedIcon = R.drawable.euroquiz_ic_booster_var_played,
        inviteYourFriendBackground = OverviewInviteYourFriend.ImageBackground(R.drawable.euroquiz_bg_landing_share),
        overviewShareCardImage = R.drawable.euroquiz_ic_logo,
        dailyQuizCard = R.drawable.euroquiz_ic_daily_quiz,
        funQuizCard = R.drawable.euroquiz_ic_fun_quiz,
        molGuyCard = R.drawable.euroquiz_ic_mol_game,
        timerIcon = R.drawable.euroquiz_ic_countdown_character,
        timerBackground = R.drawable.euroquiz_bg_countdown,
        streakChallengeIncreaseBackground = R.drawable.euroquiz_bg_streak,
        streakChallengeTrophyBackground = R.drawable.euroquiz_bg_streak_overview,
        streakChallengeIcon = R.drawable.euroquiz_ic_mol_streak,
        doublePointsIconOverview = R.drawable.euroquiz_ic_mol_double_pts,
        extraTimeIconOverview = R.drawable.euroquiz_ic_mol_extra_time,
        switchIconOverview = R.drawable.euroquiz_ic_mol_switch,
        subInIconOverview = R.drawable.euroquiz_ic_mol_sub_in,
        subOffIconOverview = R.drawable.euroquiz_ic_mol_sub_off,
        winIconOverview = R.drawable.euroquiz_ic_mol_correct,
        loseIconOverview = R.drawable.euroquiz_ic_mol_incorrect,
        winReachCardImage = R.drawable.euroquiz_bg_card_placeholder,
        correctAnswerIcon = R.drawable.euroquiz_ic_ans_circle_correct,
        wrongAnswerIcon = R.drawable.euroquiz_ic_ans_circle_incorrect,
        selectedAnswerIcon = R.drawable.euroquiz_ic_ans_circle_strick
    ),
    theme = competitionTheme.run {
        // copy keeps every other theme field. customColors is replaced by a new CustomColors, so
        // nothing from competitionTheme's own customColors is carried over. Most entries reuse theme
        // palette slots, and both event-card fields share accent01.
        copy(
            colors = colors.copy(
                customColors = CustomColors(
                    datePickerSelectedRangeDay = colors.base.interaction,
                    calendarLightBlue = colors.support.support05,
                    calendarDarkBlue = colors.base.primary02,
                    botton1ButtonColor = colors.base.primary01,
                    dialogDescriptionTextColor = colors.base.tertiary01,
                    dialogTitleTextColor = Color(0xFF213690),
                    dialogSubTitleTextColor = Color(0xFF002C92),
                    componentSpecificEventCardOngoing = colors.base.accent01,
                    componentSpecificEventCardSecondaryText = colors.base.accent01
                )
            )
        )
    },
    competitionFont = competitionTheme.competitionFont,
    competitionFontCondensed = competitionFontCondensed,
    analyticsData = mapOf(
        "Quiz Arena" to mapOf(
            "name" to "Quiz Arena",
            "category" to "euroquiz",
            "brand" to "euro"
        )
    ),
)


/**
 * This top-level private val is created once when the file's class loads, unlike gameConfig, which
 * is rebuilt on every read.
 */
@OptIn(ExperimentalTextApi::class)
private val competitionFontCondensed = FontFamily(Font(R.font.uefaeuro_heavyextended))
