/*
 * Builds the competition switcher callback, which asks the view model for a new competition and
 * phase only when the pick differs from what the current success state shows.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats

import com.bradara.feature.common.datamodels.competition.CompetitionAndPhase
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.utils.UIState

/**
 * Function reference for competition selected callback.
 */
@Suppress("FunctionNaming")
internal fun StatsCompetitionSelectedReference(viewModel: StatsViewModel): (CompetitionSwitcherItem) -> Unit {
    return competitionSelected@{
        // Picks made while the state is loading or failed are ignored.
        val previousState = (viewModel.uiState.value as? UIState.Success<StatsState>)?.data ?: return@competitionSelected
        // A repeat pick of the shown competition and the same phase name does nothing.
        if (it.competitionId != previousState.competitionId || it.phase != previousState.selectedPhase?.phase?.name) {
            // A null phase falls back to TOURNAMENT; a name that matches no enum constant makes
            // valueOf throw.
            viewModel.selectPhase(
                CompetitionAndPhase(
                    competitionId = it.competitionId,
                    phase =
                        it.phase?.let { phaseName ->
                            CompetitionPhaseModel.valueOf(
                                phaseName,
                            )
                        } ?: CompetitionPhaseModel.TOURNAMENT,
                ),
            )
        }
    }
}
