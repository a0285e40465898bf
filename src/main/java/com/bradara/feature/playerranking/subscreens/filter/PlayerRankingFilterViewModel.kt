/*
 * Keeps the filter sheet's state in one MutableStateFlow of PlayerRankingScreenState and applies
 * position and team toggles to it. The flow starts empty with competitionId "-1", which the screen
 * treats as not yet seeded and replaces with the caller's state. Each toggle flips one item in its
 * selection, then rebuilds filteredPlayers from allPlayers by combining the team and position
 * selections. Both methods repeat the same filter rule and must stay in step.
 */
package com.bradara.feature.playerranking.subscreens.filter

import androidx.lifecycle.ViewModel

import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.models.PlayerRankingFilterScreenState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PlayerRankingFilterViewModel(
    uefaCoreConfiguration: IUefaCoreConfiguration,
) : ViewModel() {
    /**
     * Public and mutable because the screen writes the seed state into it directly; "-1" is the
     * placeholder competitionId the screen checks for.
     */
    val state =
        MutableStateFlow(
            PlayerRankingScreenState(
                emptyList(),
                emptyList(),
                null,
                null,
                "-1",
                emptyList(),
                PlayerRankingFilterScreenState(emptyList(), emptyList(), emptyList()),
                0,
                uefaCoreConfiguration,
                null,
            ),
        )

    fun togglePositionFilter(position: PositionData) {
        state.update { currentState ->
            val filters = currentState.filters
            val positions =
                filters.selectedPositions.toMutableList().apply {
                    // Membership uses PositionData equality, so tapping a selected position
                    // deselects it and tapping any other position adds it.
                    if (contains(position)) {
                        remove(position)
                    } else {
                        add(position)
                    }
                }
            // Entries of allPlayers that are not PlayerCard are dropped, so filteredPlayers only
            // ever holds player cards.
            val baseList = currentState.allPlayers.filterIsInstance<PlayerCard>()
            // An empty selection puts no limit on that filter; for example, selected teams {A}
            // with no positions keeps every player whose teamId is A's teamId. The new position
            // list is combined with the existing team selection.
            val updatedList =
                baseList
                    .filter { player ->
                        (filters.selectedTeams.isEmpty() || player.data.teamId in filters.selectedTeams.map { it.teamId })
                                && (positions.isEmpty() || player.data.primaryPosition in positions.map { it.position })
                    }
            val updatedFilters = currentState.filters.copy(selectedPositions = positions)
            currentState.copy(filteredPlayers = updatedList, filters = updatedFilters)
        }
    }

    fun toggleTeamFilter(team: TeamData) {
        state.update { currentState ->
            val filters = currentState.filters
            val teams =
                filters.selectedTeams.toMutableList().apply {
                    if (contains(team)) {
                        remove(team)
                    } else {
                        add(team)
                    }
                }
            val baseList = currentState.allPlayers.filterIsInstance<PlayerCard>()

            // Mirrors the position toggle, pairing the new team list with the existing position
            // selection; players match on teamId and primaryPosition.
            val updatedList = baseList.filter { player ->
                (teams.isEmpty() || player.data.teamId in teams.map { it.teamId })
                        && (filters.selectedPositions.isEmpty() || player.data.primaryPosition in filters.selectedPositions.map { it.position })
            }

            val updatedFilters = filters.copy(selectedTeams = teams)
            currentState.copy(
                filteredPlayers = updatedList,
                filters = updatedFilters
            )
        }
    }
}
