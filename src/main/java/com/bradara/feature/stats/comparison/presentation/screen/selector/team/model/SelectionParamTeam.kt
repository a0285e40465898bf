/*
 * Holds serializable team-comparison selection parameters: an item position, a set of competition
 * ids, and two team items, either of which may be null.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.team.model

import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer here, so StatsComparisonItemPosition and
 * SelectedTeamItem must also be serializable.
 */
@Serializable
data class SelectionParamTeam(
    val itemPosition: StatsComparisonItemPosition,
    val competitionIds: Set<String>,
    val selectedItem: StatsComparisonSelectedItem.SelectedTeamItem?,
    val comparingWithItem: StatsComparisonSelectedItem.SelectedTeamItem?
)
