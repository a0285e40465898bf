/*
 * Watches the list's scroll state through snapshotFlow and feeds each change to
 * ScrollSettledCollector. It suspends for as long as collection runs, so it only returns when the
 * calling coroutine is cancelled.
 */
package com.bradara.feature.eidos.article

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun scrollSettledFlow(
    listState: LazyListState,
    scrollPendingState: MutableState<Boolean>,
    selectedItemState: MutableState<Int?>,
    isSettledState: MutableState<Boolean>,
    lastIndexState: MutableState<Int>,
) {
    // The block runs again whenever isScrollInProgress or firstVisibleItemIndex changes. A pair
    // equal to the previous one is not emitted again.
    snapshotFlow {
        val isFinished = !listState.isScrollInProgress
        val currentIndex = listState.firstVisibleItemIndex
        isFinished to currentIndex
    }.collect(
        ScrollSettledCollector(
            selectedItemState,
            isSettledState,
            lastIndexState
        )
    )
}
