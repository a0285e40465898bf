package com.bradara.android.core.ui.matches.data

import com.bradara.feature.match.ui.data.isSameDay
import com.bradara.feature.match.ui.match.data.Item

internal suspend fun FixturesAndResultScreenDataContainer.onItemFocused(
    item: Item
) {
    pagingState.apply {
        val index = value.dateHeaders.indexOfFirst { header ->
            header.fromDate.isSameDay(item.date)
        }
        // Nothing is emitted when no header matches that day or it is already selected.
        if (index != -1 && index != value.selectedHeaderIndex) {
            value.copy(selectedHeaderIndex = index).also {
                emit(it)
            }
        }
    }
}
