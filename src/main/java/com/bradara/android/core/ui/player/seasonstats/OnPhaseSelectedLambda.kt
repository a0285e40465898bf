/*
 * Switches the displayed phase without fetching anything. It reads the current Success state and
 * finds the chosen phase's statistics among the competition data already loaded. It then rebuilds
 * the grouped stat cards with the competition's theme and emits a copy of the state in which only
 * the selected phase and the stats change.
 */
package com.bradara.android.core.ui.player.seasonstats

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.android.core.ui.player.PlayerStatisticsGroupingHelper

internal class OnPhaseSelectedLambda(
    private val viewModel: PlayerSeasonStatsViewModel,
    private val phase: StatsPhaseDataModel
) {
    suspend operator fun invoke() {
        // This expects the state to already be Success, so it belongs after showSeasonStats has
        // emitted one.
        val uiState = viewModel.uiState.value as UIState.Success<PlayerSeasonStatsState>
        val uiData = uiState.data

        // A phase with no entry in the loaded data gives null stats, which are passed to
        // buildGroups unchanged.
        val playerPhaseStats =
            uiData.competitionData.find { it.statsPhase == phase }?.stats
        val groups = PlayerStatisticsGroupingHelper.buildGroups(
            StatsContext.SEASON_STATS,
            playerPhaseStats,
            viewModel.player.fieldPosition
        )
        // The theme is created from the competition id alone, with no season year or phase,
        // matching how showSeasonStats themes the stats.
        val playerStats = viewModel.statsCreator.createPlayerStats(
            playerFieldPosition = viewModel.player.fieldPosition,
            statTypeGroups = groups,
            historicalCardMode = true,
            theme = viewModel.competitionThemeFactory.create(
                competitionId = uiData.competitionId,
                seasonYear = null,
                phase = null
            ).theme
        )
        // Every other field is carried over unchanged, so the switcher, phase list, ranking card
        // and video card stay as they were.
        viewModel.uiState.emit(
            UIState.Success(
                PlayerSeasonStatsState(
                    competitionId = uiData.competitionId,
                    selectedCompetition = uiData.selectedCompetition,
                    selectedPhase = phase,
                    availableCompetitions = uiData.availableCompetitions,
                    availablePhases = uiData.availablePhases,
                    competitionData = uiData.competitionData,
                    playerSeasonStats = playerStats,
                    historicalCardData = uiData.historicalCardData,
                    topScorerVideoCardModel = uiData.topScorerVideoCardModel,
                    showDropdownForSingleItem = uiData.showDropdownForSingleItem
                )
            )
        )
    }
}
