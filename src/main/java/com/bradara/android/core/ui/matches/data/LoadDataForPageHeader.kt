/*
 * When a date header is picked, this finds the page holding it, marks that header as selected in
 * pagingState, and loads whatever pages are missing so its matches can be shown. If the header's
 * date is already in the list, only unloaded neighbour pages are fetched. Otherwise the page is
 * attached on the loaded side, or the list is reset and rebuilt around it. Last, it sets
 * itemToFocus.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.match.ui.data.LoadingState
import com.bradara.feature.match.ui.match.data.DataPosition
import com.bradara.feature.match.ui.match.data.Header

suspend fun FixturesAndResultScreenDataContainer.loadDataForPageHeader(header: Header.DateHeader) {
    // Gives -1 when no page holds the header; then both neighbour checks find nothing.
    val index = matchItems.indexOfFirst { page -> header in page.dateHeaders }
    val prevExists = matchItems.getOrNull(index - 1) != null
    val nextExists = matchItems.getOrNull(index + 1) != null
    val prevLoaded = hasPage(index - 1)
    val nextLoaded = hasPage(index + 1)

    pagingState.emit(
        pagingState.value.copy(
            selectedHeaderIndex = pagingState.value.dateHeaders.indexOf(header),
        )
    )

    val fromDate = header.fromDate

    val item = findItemByDate(fromDate)
    if (item != null) {
        if (!prevLoaded && prevExists) getPage(index - 1, DataPosition.PREPEND, today)
        if (!nextLoaded && nextExists) getPage(index + 1, DataPosition.APPEND, today)
    } else {
        // Only the previous neighbour is in the list, so this page joins at the end.
        if (prevLoaded && !nextLoaded) {
            getPage(index, DataPosition.APPEND, fromDate)
        } else if (nextLoaded && !prevLoaded) {
            getPage(index, DataPosition.PREPEND, fromDate)
        } else { // neither or both neighbours loaded: reset the list and load around this page
            // Items are cleared and loading flags reset before loading, so the rebuilt list starts
            // from this page alone.
            pagingState.emit(
                pagingState.value.copy(
                    items = emptyList(),
                    initialLoadingState = LoadingState.LOADING,
                    prependLoadingState = LoadingState.IDLE,
                    appendLoadingState = LoadingState.IDLE,
                )
            )

            getPage(index, DataPosition.INITIAL, fromDate)
            getPage(index - 1, DataPosition.PREPEND, today)
            getPage(index + 1, DataPosition.APPEND, today)
        }
    }

    // The second lookup is needed when the date was missing before loading.
    pagingState.emit(pagingState.value.copy(itemToFocus = item ?: findItemByDate(fromDate)))
}
