/*
 * Handles a tap on a sortable column header. It works out the new sort order for the toggleable
 * columns, sorts the body rows off the main thread, and writes columns and rows back in a single
 * setState.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun LeagueStandingViewModel.toggleColumnSort(
    event: StandingUiEvent,
) {
    val toggleableColumns = currentState.headerData.toggleableColumns
    // The event must be a ToggleColumn; any other subtype throws ClassCastException here.
    val columnId = (event as StandingUiEvent.ToggleColumn).columnId
    val clickedIndex = toggleableColumns.indexOfFirst { it.id == columnId }
    // An unknown id gives index -1, which getOrNull turns into null, so columns and rows stay
    // unchanged.
    val clickedColumn = currentState.headerData.toggleableColumns.getOrNull(clickedIndex)

    val updatedColumns = if (clickedColumn == null) {
        currentState.headerData.toggleableColumns
    } else if (clickedColumn.order != null) {
        val newOrder = if (clickedColumn.order == Order.ASC) Order.DESC else Order.ASC
        currentState.headerData.toggleableColumns.map { column ->
            if (column.id == columnId) column.copy(order = newOrder) else column
        }
    } else {
        // An unsorted column starts descending; every other column loses its order
        currentState.headerData.toggleableColumns.map { column ->
            if (column.id == columnId) column.copy(order = Order.DESC)
            else column.copy(order = null)
        }
    }

    val clickedUpdated = updatedColumns.firstOrNull { it.id == columnId }
    // Sorting runs on Dispatchers.Default. The result is null only when the id was not found, and
    // then the current rows are kept.
    val sortedItems = clickedUpdated?.let { withContext(Dispatchers.Default) { sortedItems(it) } }
        ?: currentState.bodyRowData
    setState { withSortedRows(updatedColumns, sortedItems, this) }
}

private fun withSortedRows(
    columns: List<ToggleableHeaderRowData>,
    items: List<ToggleableBodyRowData>,
    state: StandingUiState
): StandingUiState {
    return state.copy(
        headerData = state.headerData.copy(
            toggleableColumns = columns
        ),
        bodyRowData = items
    )
}
