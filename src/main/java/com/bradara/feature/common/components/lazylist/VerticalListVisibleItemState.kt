/*
 * Tracks which items of a vertical lazy list are visible enough while the user scrolls. As a
 * nested scroll connection, after each scroll it launches a coroutine in coroutineScope that
 * measures items with filterVisibleItems, calls onFirstItemVisible when index 0 passes the
 * threshold, and emits the index list to two shared flows. Collectors read debounced versions:
 * flow yields every settled list, while visibleItemsFlowFirstOnly yields only indices not reported
 * before and records them in visibleIndices.
 */
package com.bradara.feature.common.components.lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Stable
class VerticalListVisibleItemState(
    val listState: LazyListState,
    val coroutineScope: CoroutineScope,
    val minVisiblePercent: Float,
    val yGlobalPositionInPixelsForList: MutableFloatState,
    val listHeight: MutableFloatState,
    val onFirstItemVisible: () -> Unit,
) : NestedScrollConnection {

    /**
     * This class only ever sets entries to true, so through visibleItemsFlowFirstOnly each index
     * is reported once per instance.
     */
    val visibleIndices = mutableMapOf<Int,Boolean>()

    /**
     * Created with no replay or buffer, so emissions made while nothing collects are lost.
     */
    private val visibleItemsFlow = MutableSharedFlow<List<Int>>()

    private val visibleIndicesFlow = MutableSharedFlow<List<Int>>()

    /**
     * Debounce passes a list only after 500 ms without a newer one, so a fling reports just where
     * it settled.
     */
    val flow = visibleItemsFlow.debounce(500)

    // Emits only indices that have not been reported as visible before
    val visibleItemsFlowFirstOnly = visibleIndicesFlow.debounce(500).map {
        value -> value.filter { visibleIndices[it] != true }
    }.onEach {
        listOfIndexes -> listOfIndexes.forEach {
            visibleIndices[it] = true
        }
    }

    /**
     * Returns Offset.Zero so no leftover scroll is consumed; the measurement runs later in the
     * launched coroutine and reads the layout as it is then.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        coroutineScope.launch {

            val allVisibleItems = listState.filterVisibleItems(
                minVisiblePercent = minVisiblePercent,
                yGlobalPositionInPixelsForList = yGlobalPositionInPixelsForList,
                listHeight = listHeight,
            )

            // Fires on every scroll event in which index 0 qualifies, not only the first time.
            if (allVisibleItems.isNotEmpty() && allVisibleItems.any { it.index == 0 }) {
                onFirstItemVisible()
            }

            visibleItemsFlow.emit(allVisibleItems.map { it.index })
            visibleIndicesFlow.emit(allVisibleItems.map { it.index })
        }
        return Offset.Zero
    }
}
