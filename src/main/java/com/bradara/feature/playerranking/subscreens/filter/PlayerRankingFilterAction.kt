/*
 * Toggles one player-ranking filter each time it is called with the item the user picked, and
 * keeps the filtered list in step with the selection. For a position it swaps the selection and
 * recomputes the filtered players inside one update of the view model's state flow. For a team it
 * hands the change to the view model.
 */
package com.bradara.feature.playerranking.subscreens.filter

import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.playerranking.models.PlayerCard
import kotlinx.coroutines.flow.update

// Kind 0 toggles a position filter; every other kind toggles a team filter.
internal class PlayerRankingFilterAction(
    private val viewModel: PlayerRankingFilterViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The cast throws if the value is null or of another type, so callers must pass a
            // PositionData for this kind.
            0 -> { val positionData = value as PositionData
            // The update lambda may run more than once under concurrent writes, so it only builds
            // new values from the given state.
            viewModel.state.update { screenState ->
                val selectedPositions = screenState.filters.selectedPositions
                // Teams are read unchanged, so the filter combines the new position set with the
                // current team set.
                val selectedTeams = screenState.filters.selectedTeams

                val newPositions = selectedPositions.toMutableList()
                // Membership uses equality, so choosing the same position twice removes it again.
                if (newPositions.contains(positionData)) {
                    newPositions.remove(positionData)
                } else {
                    newPositions.add(positionData)
                }
                val newFilters = screenState.filters.copy(selectedPositions = newPositions)

                // Entries of allPlayers that are not PlayerCard never reach the filtered list.
                val players = screenState.allPlayers.filterIsInstance<PlayerCard>()

                // An empty selection places no restriction. With no teams and one position
                // selected, every player with that position passes, whatever their team.
                val filteredPlayers = players.filter { player ->
                    val teamFilter = if (selectedTeams.isNotEmpty()) selectedTeams.map { it.teamId }.contains(player.data.teamId) else true
                    val positionFilter = if (newPositions.isNotEmpty()) newPositions.map { it.position }.contains(player.data.position) else true
                    teamFilter && positionFilter
                }

                screenState.copy(filters = newFilters, filteredPlayers = filteredPlayers)
            } }
            else -> viewModel.toggleTeamFilter(value as TeamData)
        }
    }
}
