/*
 * Holds what the player season stats screen shows: the competition and phase choices, the player's
 * stats for that choice, optional historical cards and an optional top scorer video card.
 */
package com.bradara.android.core.ui.player.seasonstats

import com.bradara.android.core.ui.club.stats.PlayerStats
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel

/**
 * The selected competition, historical cards and video card are nullable, so the screen must
 * handle each being absent.
 */
data class PlayerSeasonStatsState(
    val competitionId: String,
    val selectedCompetition: CompetitionSwitcherItem?,
    val selectedPhase: StatsPhaseDataModel,
    val availableCompetitions: List<CompetitionSwitcherItem>,
    val availablePhases: List<StatsPhaseDataModel>,
    val competitionData: List<CompetitionSwitcherItem>,
    val playerSeasonStats: PlayerStats,
    val historicalCardData: List<HistoricalData<PlayerStatsSectionDetail>>?,
    val topScorerVideoCardModel: TopScorerVideoCardModel?,
    val showDropdownForSingleItem: Boolean
)
