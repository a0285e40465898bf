/*
 * Builds the overflow menu entries for a screen as SpinnerItem values whose data is the matching
 * MenuItemEnum. Each private getter makes one entry labelled from Store translations, and
 * getMenuItems picks and orders them for each Screens value, varying the set by
 * FantasyCalmeTraConstant.isGHHost() and, on match screens, by login state. The team name entry
 * depends on the current game day in GameState, so the result reflects state at call time and is
 * rebuilt on every call.
 */
package com.bradara.calmetra.uclfantasy.framework.menu

import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isTeamNameEditable
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import javax.inject.Inject

/**
 * @see MenuItemEnum
 * In each screens we have defined the menu that need to be show
 */
class MenuItemDataHelper @Inject constructor(
    private val store: Store, private val gameState: GameState
) {

    /**
     * Each getter builds a new item whose id is the enum id as a string, so ids stay the same
     * across screens while labels are read from the translation store at call time.
     */
    private fun getEditTeamName() = SpinnerItem(
        id = MenuItemEnum.EDIT_TEAM_NAME.id.toString(),
        label = store.getTranslation(key = "menuEditTeamName"),
        data = MenuItemEnum.EDIT_TEAM_NAME
    )

    private fun getMyTeam() = SpinnerItem(
        id = MenuItemEnum.MY_TEAM.id.toString(),
        label = store.getTranslation(key = "menuMyTeam"),
        data = MenuItemEnum.MY_TEAM
    )

    private fun getLeagues() = SpinnerItem(
        id = MenuItemEnum.LEAGUES.id.toString(),
        label = store.getTranslation(key = "menuLeagues"),
        data = MenuItemEnum.LEAGUES
    )

    private fun getResetTeam() = SpinnerItem(
        id = MenuItemEnum.RESET_TEAM.id.toString(),
        label = store.getTranslation(key = "moreMenuResetLabel"),
        data = MenuItemEnum.RESET_TEAM
    )

    private fun getMatches() = SpinnerItem(
        id = MenuItemEnum.MATCHES.id.toString(),
        label = store.getTranslation(key = "matches"),
        data = MenuItemEnum.MATCHES
    )

    private fun getHowToScore() = SpinnerItem(
        id = MenuItemEnum.HOW_TO_SCORE.id.toString(),
        label = store.getTranslation(key = "howToScorePoints"),
        data = MenuItemEnum.HOW_TO_SCORE
    )

    private fun getRules() = SpinnerItem(
        id = MenuItemEnum.RULES.id.toString(),
        label = store.getTranslation(key = "menuRules"),
        data = MenuItemEnum.RULES
    )

    private fun getShareInstagram() = SpinnerItem(
        id = MenuItemEnum.DUMMY_INSTA_STORY.id.toString(),
        label = "Instagram Story",
        data = MenuItemEnum.DUMMY_INSTA_STORY
    )

    private fun getPointsSummary() = SpinnerItem(
        id = MenuItemEnum.POINTS_SUMMARY.id.toString(),
        label = store.getTranslation(key = "points_summary_title"),
        data = MenuItemEnum.POINTS_SUMMARY
    )

    private fun getAchievement() = SpinnerItem(
        id = MenuItemEnum.ACHIEVEMENT.id.toString(),
        label = store.getTranslation(key = "achievements"),
        data = MenuItemEnum.ACHIEVEMENT
    )

    private fun getTransferSummary() = SpinnerItem(
        id = MenuItemEnum.TRANSFER_SUMMARY.id.toString(),
        label = store.getTranslation(key = "transfer_history_title"),
        data = MenuItemEnum.TRANSFER_SUMMARY
    )

    /**
     * Only this getter passes a second, lambda argument to getTranslation, holding the literal
     * Notifications.
     */
    private fun getNotificationChannelSettings() = SpinnerItem(
        id = MenuItemEnum.NOTIFICATION_CHANNEL.id.toString(),
        label = store.getTranslation(key = "notification_menu_item_title") { "Notifications" },
        data = MenuItemEnum.NOTIFICATION_CHANNEL
    )

    /**
     * Read-only counterpart of getEditTeamName, chosen when the game day does not allow editing.
     */
    private fun getTeamName() = SpinnerItem(
        id = MenuItemEnum.TEAM_NAME.id.toString(),
        label = store.getTranslation(key = "menuTeamName"),
        data = MenuItemEnum.TEAM_NAME
    )

    //Show more menu in screen.
    fun getMenuItems(
        screens: Screens,
        isLoggedIn: Boolean = false,
        disableTeamName: Boolean = false
    ): List<SpinnerItem<MenuItemEnum>> {
        // The team name entry is computed once before the screen switch and may be null;
        // disableTeamName forces null, and the branches that list it drop it through
        // filterNotNull, so such a screen just loses that row.
        val teamItem =
            if (disableTeamName) null else {
                // Snapshot of the current game day; when it is null or isTeamNameEditable() is
                // false, the read-only TEAM_NAME item is used instead of EDIT_TEAM_NAME.
                val gameDay: GameDay? = gameState.gameDays.value
                if (gameDay != null && gameDay.isTeamNameEditable())
                    getEditTeamName()
                else
                    getTeamName()
            }
        // The when is an expression over Screens with no else branch, so adding a Screens entry
        // fails to compile until a branch is added here.
        return when (screens) {
            // SquadSelection never shows the team name entry, even when teamItem is not null.
            Screens.SquadSelection ->
                listOf(getResetTeam(), getMatches(), getHowToScore(), getRules())

            Screens.Playing11, Screens.LateOnBoarding, Screens.CaptainSelection, Screens.EnterTeamName, Screens.SaveTeam ->
                listOf(getMatches(), getHowToScore(), getRules())

            // List order is menu order: with isGHHost() true and teamItem present this gives team
            // name, how to score, rules, achievements, notifications; with it false it gives my
            // team, leagues, team name, matches, how to score, rules, notifications.
            Screens.Overview -> listOf(
                if (!FantasyCalmeTraConstant.isGHHost()) getMyTeam() else null,
                if (!FantasyCalmeTraConstant.isGHHost()) getLeagues() else null,
                teamItem,
                if (!FantasyCalmeTraConstant.isGHHost()) getMatches() else null,
                getHowToScore(),
                getRules(),
                if (FantasyCalmeTraConstant.isGHHost()) getAchievement() else null,
                getNotificationChannelSettings()
            ).filterNotNull()

            // The team name entry comes first for the host and after the transfer summary
            // otherwise; the two conditions are exclusive, so it appears at most once.
            Screens.MyTeam -> listOf(
                if (FantasyCalmeTraConstant.isGHHost()) teamItem else null,
                if (!FantasyCalmeTraConstant.isGHHost()) getLeagues() else null,
                getPointsSummary(),
                getTransferSummary(),
                if (!FantasyCalmeTraConstant.isGHHost()) teamItem else null,
                getMatches(),
                getHowToScore(),
                getRules(),
                if (FantasyCalmeTraConstant.isGHHost()) getAchievement() else null,
                getNotificationChannelSettings()
            ).filterNotNull()

            // Matches is shown here only for the host, the reverse of the Overview branch.
            Screens.Leagues -> listOf(
                if (!FantasyCalmeTraConstant.isGHHost()) getMyTeam() else null,
                teamItem,
                if (FantasyCalmeTraConstant.isGHHost()) getMatches() else null,
                getHowToScore(),
                getRules(),
                if (FantasyCalmeTraConstant.isGHHost()) getAchievement() else null,
                getNotificationChannelSettings()
            ).filterNotNull()

            // The logged-in list needs both FantasyCalmeTraAuthManager.isLoggedIn() and the
            // isLoggedIn argument, which defaults to false, so callers must pass true to get team
            // name and achievements; notifications are added for Matches but never for
            // MatchDetails.
            Screens.Matches, Screens.MatchDetails -> (
                if (FantasyCalmeTraAuthManager.isLoggedIn() && isLoggedIn) listOf(
                    teamItem,
                    getHowToScore(),
                    getRules(),
                    if (FantasyCalmeTraConstant.isGHHost()) getAchievement() else null,
                    if (screens == Screens.Matches) getNotificationChannelSettings() else null
                ) else listOf(
                    getHowToScore(),
                    getRules(),
                    if (screens == Screens.Matches) getNotificationChannelSettings() else null
                )
            ).filterNotNull()

            /** Screens for Make transfer flow **/
            Screens.MakeTransfer -> listOf(
                if (!FantasyCalmeTraConstant.isGHHost()) teamItem else null,
                getResetTeam(),
                getTransferSummary(),
                getPointsSummary(),
                getMatches(),
                getHowToScore(),
                getRules(),
                if (FantasyCalmeTraConstant.isGHHost()) getAchievement() else null
            )
                .filterNotNull()

            // Unlike MakeTransfer, MakeSubs lists the team name entry whether or not isGHHost()
            // holds.
            Screens.MakeSubs -> listOf(
                teamItem,
                getMatches(),
                getHowToScore(),
                getRules(),
                if (FantasyCalmeTraConstant.isGHHost()) getAchievement() else null
            )
                .filterNotNull()

            // No filterNotNull here, because every element is non-null.
            Screens.TransferSearchFilter -> listOf(
                getMatches(), getHowToScore(), getRules()
            )

            Screens.TransferSummary -> listOf(
                if (!FantasyCalmeTraConstant.isGHHost()) teamItem else null,
                getMatches(),
                getHowToScore(),
                getRules()
            )
                .filterNotNull()
            /** Screens for Make transfer flow - end**/

            Screens.Leaderboard -> {
                // When isGHHost() is false the leaderboard gets an empty menu.
                if (FantasyCalmeTraConstant.isGHHost()) {
                    listOf(getMatches(), getHowToScore(), getRules())
                } else {
                    listOf<SpinnerItem<MenuItemEnum>>()
                }
            }

            // Neither branch includes the team name entry, whatever disableTeamName says.
            Screens.OtherUserTeam -> {
                if (FantasyCalmeTraConstant.isGHHost()) {
                    listOf(getHowToScore(), getRules(), getAchievement())
                } else {
                    listOf(getHowToScore(), getRules())
                }
            }
        }
    }

    /**
     * A list of screens across the Fantasy app. This can be used to configure something specific to a given screen
     */
    enum class Screens {
        /**
         * Each entry maps to one branch of getMenuItems; Matches and MatchDetails share one, as do
         * Playing11, LateOnBoarding, CaptainSelection, EnterTeamName and SaveTeam.
         */
        SquadSelection, Playing11, LateOnBoarding, CaptainSelection, EnterTeamName, SaveTeam, Overview, MyTeam, Matches, Leagues, MakeTransfer, MakeSubs, TransferSearchFilter, TransferSummary, MatchDetails, Leaderboard, OtherUserTeam
    }
}
