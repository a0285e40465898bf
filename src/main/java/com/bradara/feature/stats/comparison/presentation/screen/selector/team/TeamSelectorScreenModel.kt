/*
 * Holds what a team selector screen reads: display flags, optional disclaimer text, the item
 * position and the groups of selectable teams. Grid mode and the all-teams list are
 * MutableStateFlows, so both can change after the model is created.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.team

import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * myTeams is a mutable ArrayList, while playingTeams and knockedOutTeams are read-only Lists.
 */
data class TeamSelectorScreenModel(
    val displayAllTeamsGrouping: Boolean,
    val teamsDisclaimerText: String?,
    val showTeamsGridOnly: MutableStateFlow<Boolean>,
    val itemPosition: StatsComparisonItemPosition,
    val average: SelectionItem<StatsComparisonItemUiModel.TypeTeam.Average>?,
    val myTeams: ArrayList<SelectionItem<StatsComparisonItemUiModel.TypeTeam.Team>>,
    val allTeams: MutableStateFlow<List<SelectionItem<StatsComparisonItemUiModel.TypeTeam.Team>>>,
    val playingTeams: List<SelectionItem<StatsComparisonItemUiModel.TypeTeam.Team>>,
    val knockedOutTeams: List<SelectionItem<StatsComparisonItemUiModel.TypeTeam.Team>>
)
