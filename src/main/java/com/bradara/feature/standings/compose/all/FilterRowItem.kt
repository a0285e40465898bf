/*
 * Draws the filter button row as a lazy list item. It marks the chosen filter or, when none is
 * chosen, the first filter, and passes clicks back through onFilterSelected.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.android.core.component.ui.compose.competition.HorizontalButtonsListComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.ListSelectionCallback

/**
 * Lazy list item showing the filter buttons; without a selected filter the first one is selected.
 */
class FilterRowItem(
    val filters: List<FilterModel>,
    val selectedFilterName: String?,
    val onFilterSelected: (value: String?) -> Unit,
) : Function3<LazyItemScope, Any?, Int, Unit> {

    @Composable
    override fun invoke(lazyScope: LazyItemScope, row: Any?, index: Int) {

        val currentList = filters
        // Precondition: filters must not be empty when no filter is selected, since first() throws
        // on an empty list. The builder only adds this row for a non-empty list.
        val selected = selectedFilterName ?: currentList.first().id
        HorizontalButtonsListComponent(
            list = currentList,
            selectedButtonId = selected,
            contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
            onButtonClick = { ListSelectionCallback(onFilterSelected, currentList, 2).invoke(it) },
        )
    }
}
