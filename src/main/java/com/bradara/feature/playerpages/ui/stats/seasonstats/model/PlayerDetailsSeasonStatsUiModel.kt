/*
 * Holds everything the season stats tab shows for one player: the chosen competition and its
 * switcher options, per-phase statistics, the player's stats, optional history graph data and top
 * scorer video card, and the phase dropdown state.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.model

import com.bradara.feature.common.components.rankgraph.GraphItemData
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.playerpages.api.model.PlayerSeasonPhaseStatistics
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats
import com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel.TopScorerVideoCardModel
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData

/**
 * One of the two shown subtypes of PlayerDetailsSeasonStatsUiModels; selectedCompetition,
 * historicalCardData and topScorerVideoCardModel may be null, while selectedPhase is required.
 */
internal data class PlayerDetailsSeasonStatsUiModel(
    val competitionId: String,
    val selectedCompetition: CompetitionSwitcherItem?,
    val availableCompetitions: List<CompetitionSwitcherItem>,
    val competitionData: List<PlayerSeasonPhaseStatistics>,
    val playerSeasonStats: PlayerStats,
    val historicalCardData: List<GraphItemData>?,
    val topScorerVideoCardModel: TopScorerVideoCardModel?,
    val showDropdownForSingleItem: Boolean,
    val availablePhases: List<StatsPhaseDropDownSelectorData>,
    val selectedPhase: StatsPhaseDropDownSelectorData,
) : PlayerDetailsSeasonStatsUiModels()
