package com.bradara.feature.common.components.lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * [InfiniteListHandler] is a helper function for a lazy list backed by a [LazyListState].
 * It calls [onLoadMore] when more items should be loaded.
 *
 * @param listState holds state for the lazy list
 * @param onLoadMore callback to load items
 */
@Composable
fun InfiniteListHandler(
    listState: LazyListState,
    buffer: Int = 5,
    onLoadMore: () -> Unit,
) {
    // Recomputed on every layout change, but readers are notified only when the Boolean result
    // flips.
    val state = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With no items the index defaults to 0 and 0 >= -1 would hold, so the count check
            // stops this firing on an empty list.
            layoutInfo.totalItemsCount > 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }

    LaunchedEffect(state) {
        // onLoadMore fires once each time the end comes into view, not on every frame it stays
        // visible.
        snapshotFlow {
            state.value
        }.distinctUntilChanged().collect { loadMore ->
            if (loadMore) onLoadMore()
        }
    }
}
