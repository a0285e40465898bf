/*
 * Builds the phase dropdown callback, which swaps the shown statistics without asking the view
 * model to load anything. It finds the chosen phase's raw stats in the current state's
 * per-competition map and groups them with StatsClubStatsGroupingHelper. It then turns them into
 * ClubStats through the view model's creator and emits a new success state straight into
 * uiStateFlow.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsGroupingHelper

/**
 * Function reference for phase selected callback.
 */
@Suppress("FunctionNaming")
internal fun StatsPhaseSelectedReference(viewModel: StatsViewModel): (StatsPhaseDropDownSelectorData) -> Unit {
    return phaseSelected@{
        // Picks are ignored unless the screen is showing a success state.
        val oldState = viewModel.uiState.value as? UIState.Success<StatsState> ?: return@phaseSelected
        val oldData = oldState.data

        // Reads the same success state again; its competitionId is the one passed to
        // createClubStats.
        val data = ((viewModel.uiState.value) as UIState.Success<StatsState>).data

        // Matching is by enum name. If the map has no list for the competition id, orEmpty gives
        // an empty list, firstOrNull gives null and the helper groups null; an empty grouping then
        // marks the phase as empty.
        val stats =
            oldData.data[it.competitionId]
                .orEmpty()
                .firstOrNull { phase ->
                    phase.phase.phase.name == it.phase.name
                }
                .let { phaseStats ->
                    StatsClubStatsGroupingHelper.groupStatistics(phaseStats)
                }

        // Only selectedPhase, the phase name in selectedCompetition, stats and areStatsForPhaseEmpty
        // change; every other field is copied from the previous state. An empty grouping sets
        // areStatsForPhaseEmpty, which shows the empty state.
        viewModel.uiStateFlow.tryEmit(
            UIState.Success(
                StatsState(
                    competitionId = oldData.competitionId,
                    data = oldData.data,
                    availablePhases = oldData.availablePhases,
                    availableCompetitions = oldData.availableCompetitions,
                    areStatsForPhaseEmpty = stats.isEmpty(),
                    selectedPhase = it,
                    selectedCompetition = oldData.selectedCompetition?.copy(phase = it.phase.name),
                    stats =
                        viewModel.statsClubStatsCreator.createClubStats(
                            phaseData = stats,
                            theme = viewModel.screenTheme,
                            competitionId = data.competitionId,
                            contextHelper = viewModel.contextHelper,
                        ),
                    showDropdownForSingleItem = oldData.showDropdownForSingleItem,
                    statsResourceProvider = oldData.statsResourceProvider,
                ),
            ),
        )
    }
}
