package com.bradara.feature.stats.comparison.presentation.screen.selector.team

import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * copy() keeps the same flow and list instances, so a change made through one model shows in every
 * copy.
 */
data class TeamSelectorScreenModel(
    val displayAllTeamsGrouping: Boolean,
    val teamsDisclaimerText: String?,
    val showTeamsGridOnly: MutableStateFlow<*>,
    val itemPosition: StatsComparisonItemPosition,
    val average: SelectionItem<*>?,
    val myTeams: ArrayList<*>,
    val allTeams: MutableStateFlow<*>,
    val playingTeams: List<*>,
    val knockedOutTeams: List<*>
)
