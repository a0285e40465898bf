/*
 * Loads one match day's team for the viewed user and, when comparing applies, the current user's
 * team as well, then builds comparison stats for the screen state. A first state update shows
 * loading, and a second fills in the teams, app bar and leaderboard once both fetches finish. The
 * compare tooltip preference is read before that update and marked as shown before the tooltip
 * effect is sent. Live points are fetched last on both paths.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getFixtureState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull

/**
 * Fetches the other user's team and, when comparing is possible, the own team, computes the comparison
 * stats, updates the screen, shows the compare tooltip once and then fetches the live points.
 */
internal suspend fun MVIOtherUserTeamViewModel.refreshOtherUserTeam(fetchTeamEvent: OtherUserTeamUiEvent.FetchTeam) {
    // The fixture state is looked up in the game day details by the match day number as a string,
    // so match day 3 reads the "3" entry.
    setState {
        copy(
            matchDayUiModel = fetchTeamEvent.matchDayUiModel,
            fixtureState = gameState.gameDays.value
                ?.mdDetails
                ?.get(fetchTeamEvent.matchDayUiModel.matchDay.toString())
                ?.getFixtureState(),
            isLoading = true
        )
    }
    val matchDayUiModel = fetchTeamEvent.matchDayUiModel
    val otherUserTeam = fetchOtherUserTeam(matchDayUiModel)
    // A team whose player list is null or empty counts as no team, which turns off comparing
    // below.
    val myUserTeam = if (isCompareFunctionalityEnabledFromConfig && !currentState.isSelfView) {
        fetchMyUserTeam(matchDayUiModel)?.takeIf { !it.players.isNullOrEmpty() }
    } else {
        null
    }

    // The first stored value is used, and an empty flow counts as not shown.
    val compareTeamTipShown = preferenceManager.isCompareTeamTipShown().firstOrNull() ?: false

    // Stats need both teams, and a null result from the helper also becomes an empty list.
    val leaderboardData = if (myUserTeam != null && otherUserTeam != null) {
        compareTeamHelper.compareStats(
            leagueInfo = leagueInfo,
            matchDayUiModel = matchDayUiModel,
            myUserTeam = myUserTeam,
            otherUserTeam = otherUserTeam,
            myTeamOtherUserLeaderboardItemBundle = currentState.myTeamOtherUserLeaderboardItemBundle,
            otherTeamOtherUserLeaderboardItemBundle = currentState.otherUserLeaderboardItemBundle
        ) ?: emptyList()
    } else {
        emptyList()
    }

    setState {
        copy(
            myUserTeam = myUserTeam,
            otherUserTeam = otherUserTeam,
            isLoading = false,
            compareAppBar = OtherUserTeamInfoAppBarCompareInActive(
                description = otherUserTeam?.teamName.orEmpty(),
                title = if (currentState.isSelfView) {
                    store.getTranslation("my_team") { "My team" }
                } else {
                    otherUserTeam?.username.orEmpty()
                },
                totalLivePoints = "-",
                totalMatchPoints = "-"
            ),
            selectedTeam = otherUserTeam,
            isCompareEnabled = isCompareFunctionalityEnabledFromConfig && !isSelfView && myUserTeam != null,
            leaderboard = leaderboardData,
            isCompareTooltipEnabled = isCompareFunctionalityEnabledFromConfig && !isSelfView && myUserTeam != null
        )
    }

    // The tooltip is marked as shown before it is sent, and it is sent only after a half-second
    // wait.
    if (compareTeamTipShown || !currentState.isCompareFunctionalityEnabled) {
        fetchLivePointsAndUpdateUserTeam()
    } else {
        preferenceManager.markCompareTeamTipShown()
        delay(500L)
        setEffect { OtherUserTeamUiEffect.ShowCompareTeamTooltip }
        fetchLivePointsAndUpdateUserTeam()
    }
}
