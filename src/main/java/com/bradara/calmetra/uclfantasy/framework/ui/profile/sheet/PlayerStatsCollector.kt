/*
 * Handles each player-stats resource. It publishes the data to the view model, and when a user is
 * stored it finds the player's team and starts live polling if a live match includes that team. It
 * then chooses which match day to select.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayer
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.Logger

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class PlayerStatsCollector(
    private val viewModel: PlayerProfileViewModel,
    private val getPlayer: GetPlayer
) : FlowCollector<Resource<PlayerDetailStats>> {
    override suspend fun emit(value: Resource<PlayerDetailStats>) {
        // This runs for every resource, so a resource without data sets the stats to null.
        viewModel.playerDetailStats.value = value.data
        if (viewModel.preferenceManager.user.firstOrNull() != null) {
            // A missing playerId becomes an empty string, and the team id is later compared as
            // text against each score line's tId.
            val playerTeamId = getPlayer.invoke(viewModel.playerId ?: "")
                .firstOrNull { it != null }
                ?.tId
            // Find the live match whose score lines include the player's team
            val liveMatchId = viewModel.preferenceManager.getLivePlayerPoint().firstOrNull()
                ?.scores
                .orEmpty()
                .toList()
                .firstOrNull { (_, score) ->
                    score.scoreLine.any { it.tId.toString() == playerTeamId }
                }
                ?.first
            // The flag is reset before each check, so a player no longer in a live match loses
            // live status.
            viewModel.setLive(false)
            if (liveMatchId != null) {
                viewModel.setLive(true)
                viewModel.startLivePlayerScoringPoll(liveMatchId)
            }
        }
        val fixtures = value.data?.fixtures ?: emptyList()
        Logger.i(": mdId:${viewModel.mdId}")
        val defaultMatchDayId = viewModel.mdId
        // The view model's mdId is kept only if some fixture has it. For example, with mdId 5 and
        // fixtures on days 3 and 4, day 3 (the first fixture) is selected.
        val selectedMatchDayId =
            defaultMatchDayId?.takeIf { current -> fixtures.any { it.mdId == current } }
        if (selectedMatchDayId != null) {
            viewModel.setSelectedMatchDayId(selectedMatchDayId)
        } else {
            // With no fixtures nothing is set, and the earlier selection stays.
            fixtures.firstOrNull()?.mdId?.let(viewModel::setSelectedMatchDayId)
        }
    }
}
