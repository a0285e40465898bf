/*
 * Merges each batch of live player points into the other-user-team screen state. Each of the three
 * team snapshots (my team, opponent team, current user team) gets live scores injected, then every
 * player's late-onboard or lineup status recomputed for the selected match day. The updated teams
 * feed the opponent starters' live total and the comparison stats, so they are built first. All
 * results, with refreshed app bar info, are written back in one setState call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import com.bradara.calmetra.uclfantasy.business.domain.fixture.isAnyMatchInLineup
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.framework.datasource.model.PlayingPlayerTotPoints
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.injectLivePlayerScores
import com.bradara.calmetra.uclfantasy.setLateOnBoardOrLineupStatusForPlayer
import kotlinx.coroutines.flow.FlowCollector

class LivePointsUpdateCollector(private val viewModel: MVIOtherUserTeamViewModel): FlowCollector<Pair<LivePlayerPoints, Boolean>> {
    override suspend fun emit(value: Pair<LivePlayerPoints, Boolean>) {
        var livePlayerPoints = value.first
        val uiState = viewModel.currentState
        val gamePlayState = uiState.gamePlayState
        // A team missing from state stays null, and a team with null players keeps null players.
        val myTeamWithPoints = uiState.myTeam?.injectLivePlayerScores(livePlayerPoints)
            ?.let { team ->
                team.copy(
                    players = team.players?.map {
                        // My team takes its game days from the shared game state. The game day id
                        // comes from the first match of the selected fixture and is null when that
                        // list is empty or the id isn't numeric.
                        it.setLateOnBoardOrLineupStatusForPlayer(viewModel.currentState.selectedMatchDay?.fixture?.match?.firstOrNull()?.gdId?.toIntOrNull(),
                            viewModel.gameState.gameDays.value,viewModel.currentState.selectedMatchDay?.fixture.isAnyMatchInLineup(),livePlayerPoints, true)
                    },
                    gamePlayState = gamePlayState
                )
        }
        val opponentTeamWithPoints = uiState.opponentTeam?.injectLivePlayerScores(livePlayerPoints)
            ?.let { team ->
            team.copy(
                players = team.players?.map {
                    // The opponent's players are checked against the opponent's own game day
                    // rather than the shared game days.
                    it.setLateOnBoardOrLineupStatusForPlayer(viewModel.currentState.selectedMatchDay?.fixture?.match?.firstOrNull()?.gdId?.toIntOrNull(),
                        viewModel.currentState.opponentGameDay,viewModel.currentState.selectedMatchDay?.fixture.isAnyMatchInLineup(),livePlayerPoints, true)
                },
                gamePlayState = gamePlayState
            )
        }
        val currentTeamWithPoints = uiState.currentUserTeam?.injectLivePlayerScores(livePlayerPoints)
            ?.let { team ->
            team.copy(
                players = team.players?.map {
                    // With compare active, the current user's team uses the shared game days like
                    // my team; otherwise it uses the opponent's game day.
                    it.setLateOnBoardOrLineupStatusForPlayer(viewModel.currentState.selectedMatchDay?.fixture?.match?.firstOrNull()?.gdId?.toIntOrNull(),
                        if (viewModel.currentState.isCompareActive) viewModel.gameState.gameDays.value else viewModel.currentState.opponentGameDay,viewModel.currentState.selectedMatchDay?.fixture.isAnyMatchInLineup(),livePlayerPoints, true)
                },
                gamePlayState = gamePlayState
            )
        }
        // Keeps the previous total unless the selected match day and its details both exist and
        // the details report live.
        var playingPlayerTotPoints = viewModel.currentState.playingPlayerTotPoints
        // Example: starters (bench position 0) A live with 6 points, B live with null points and C
        // not live with 9 give a total of 6 + 0 = 6.
        uiState.selectedMatchDay?.matchDay?.let { matchDay ->
            uiState.selectedMatchDay?.matchDayDetail?.let { matchDayDetails->
                playingPlayerTotPoints = if(matchDayDetails.isLive()) {
                    // Sum of live points of the opponent's starting players who are currently playing
                    PlayingPlayerTotPoints(
                        matchDay,
                        opponentTeamWithPoints?.players.orEmpty()
                            .filter { it.benchPosition == 0 && it.isPlayerLive }
                            .sumOf { it.livePoints ?: 0 })
                } else { viewModel.currentState.playingPlayerTotPoints }
            }
        }
        // Rank and overall points are read from the opponent team already in state and fall back
        // to "-" when missing. The points go through the formatter as a float.
        val otherUserTeamAppBarInfoCompareInActive = viewModel.currentState.otherUserTeamAppBarInfoCompareInActive?.copy(
            data = "${
                viewModel.currentState.opponentTeam?.ovRank?:"-"
            }",
            rankPoints = viewModel.currentState.opponentTeam?.ovPoints?.let { viewModel.playerViewTextFormatter.formatPtsString(it.toFloat()) } ?: "-")

        val selectedMatchDay = viewModel.currentState.selectedMatchDay
        // Stats need a selected match day and both updated teams; a null result becomes an empty
        // list when the state is written.
        val compareStats = if (selectedMatchDay != null && myTeamWithPoints != null && opponentTeamWithPoints != null) {
            viewModel.compareTeamHelper.compareStats(viewModel.leagueInfo, selectedMatchDay = selectedMatchDay, myTeam =  myTeamWithPoints, otherTeam = opponentTeamWithPoints,  viewModel.currentState.myTeamOtherUserLeaderboardItemBundle , viewModel.currentState.otherUserLeaderboardItemBundle)
        } else {
            null
        }

        // Inside copy, otherUserTeamAppBarInfoCompareActive is the existing state's value, and its
        // points come from the updated my team.
        viewModel.setState {
            copy(
                myTeam = myTeamWithPoints,
                opponentTeam = opponentTeamWithPoints,
                otherUserTeamAppBarInfoCompareInActive = otherUserTeamAppBarInfoCompareInActive,
                playingPlayerTotPoints = playingPlayerTotPoints,
                currentUserTeam = currentTeamWithPoints,
                otherUserTeamAppBarInfoCompareActive = otherUserTeamAppBarInfoCompareActive?.copy(
                    topAppInfoPts = viewModel.getTopAppInfoMDPts(myTeamWithPoints)),
                compareTeamStats = compareStats ?: listOf()
            )
        }
    }
}
