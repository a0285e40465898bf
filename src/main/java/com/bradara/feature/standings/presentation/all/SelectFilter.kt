/*
 * Reports the selected filter id with its title and does nothing when no id is selected. first
 * throws if no filter matches.
 */
package com.bradara.feature.standings.presentation.all

import androidx.compose.runtime.MutableState
import com.bradara.android.core.component.ui.compose.competition.FilterModel

internal fun selectFilter(
    state: MutableState<String?>,
    onFilterSelected: (String, String) -> Unit,
    filter: List<FilterModel>
) {
    state.value?.also { id ->
        val model = filter.first { it.id == id }
        onFilterSelected(
            id,
            model.title
        )
    }
}
