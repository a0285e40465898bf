/*
 * Acts as a filter-click callback: it stores the clicked filter id in shared Compose state, then
 * reports the first group's id and the matching filter's tracking name to onSelect.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.runtime.MutableState
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

class FilterSelectionHandler(
    val onSelect: (String?, String?) -> Unit,
    val groupStandings: ArrayList<GroupStandingUIModel>,
    val filters: List<FilterModel>,
    val selectedFilter: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        selectedFilter.value = it
        val groupId = groupStandings.firstOrNull()?.groupId
        // Null when no filter has that id.
        val trackingName = filters.firstOrNull { it.id == selectedFilter.value }?.trackingName
        onSelect(groupId, trackingName)
    }
}
