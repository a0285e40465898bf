package com.bradara.feature.teamdetail.presentation.subscreens.stats

import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsGroupingHelper

/**
 * Function reference for phase selected callback.
 */
@Suppress("FunctionNaming")
internal fun StatsPhaseSelectedReference(viewModel: StatsViewModel): (StatsPhaseDropDownSelectorData) -> Unit {
    // Switches the phase using data already held in state; nothing is fetched again.
    return phaseSelected@{
        // Selections made while loading or in error are ignored.
        val oldState = viewModel.uiState.value as? UIState.Success ?: return@phaseSelected
        val oldData = oldState.data

        val data = ((viewModel.uiState.value) as UIState.Success<StatsState>).data

        // Finds the cached stats for the chosen competition and the matching phase. If the
        // competition is absent, the list is empty, so null is passed to groupStatistics.
        val stats =
            oldData.data[it.getCompetitionId()]
                .orEmpty()
                .firstOrNull { phase ->
                    phase.phase == StatsPhaseDataModel.fromCompetitionPhase(viewModel.compStructureRepo, it.getPhase())
                }
                .let { phaseStats ->
                    StatsClubStatsGroupingHelper.groupStatistics(phaseStats)
                }

        // Only selectedPhase, the phase name in competitionItem, stats and isLoading change; every
        // other field is copied from the previous state. An empty grouping sets isLoading, which
        // shows the empty state.
        viewModel.uiStateFlow.tryEmit(
            UIState.Success(
                StatsState(
                    competitionId = oldData.competitionId,
                    data = oldData.data,
                    availablePhases = oldData.availablePhases,
                    availableCompetitions = oldData.availableCompetitions,
                    isLoading = stats.isEmpty(),
                    selectedPhase = it,
                    competitionItem = oldData.competitionItem?.copy(phase = it.getPhase()?.name),
                    stats =
                        viewModel.statsClubStatsCreator.createClubStats(
                            groupedItems = stats,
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
