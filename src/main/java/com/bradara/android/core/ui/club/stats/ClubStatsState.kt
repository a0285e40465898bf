/*
 * Screen state for club stats: per-phase data for the current competition id, the competitions and
 * phases offered for switching, the current selections, aggregated stats and display flags.
 */
package com.bradara.android.core.ui.club.stats

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubPhaseStatistics
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStats

/**
 * competitionId is always set, but selectedPhase and selectedCompetition are nullable and may be
 * absent.
 */
data class ClubStatsState(
        val competitionId: String,
        val data: List<ClubPhaseStatistics>,
        val availableCompetitions: List<CompetitionSwitcherItem>,
        val availablePhases: List<StatsPhaseDataModel>,
        val areStatsForPhaseEmpty: Boolean,
        val selectedPhase: StatsPhaseDataModel?,
        val selectedCompetition: CompetitionSwitcherItem?,
        val stats: ClubStats,
        val showDropdownForSingleItem: Boolean
)
