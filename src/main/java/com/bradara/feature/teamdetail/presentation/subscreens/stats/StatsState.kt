/*
 * Immutable snapshot that StatsViewModel publishes for the team statistics tab. It holds the
 * statistics map, the switcher and dropdown choices, the current selection, the grouped club stats
 * and the theme resources.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubPhaseStatistics
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStats

/**
 * The selections default to null and areStatsForPhaseEmpty defaults to true, but
 * StatsViewModel.selectPhase passes every field when it builds a state.
 */
internal data class StatsState(
    val competitionId: String,
    val data: Map<String, List<ClubPhaseStatistics>>,
    val availableCompetitions:
    List<@JvmSuppressWildcards CompetitionSwitcherItem> = listOf(),
    val availablePhases:
    List<@JvmSuppressWildcards StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem>,
    val areStatsForPhaseEmpty: Boolean = true,
    val selectedPhase: StatsPhaseDropDownSelectorData? = null,
    val selectedCompetition: CompetitionSwitcherItem? = null,
    val stats: ClubStats,
    val showDropdownForSingleItem: Boolean,
    val statsResourceProvider: CoreUiResources
)
