/*
 * Listens to nested scrolling and, after each scroll, publishes the indices of the list's visible
 * items on two shared flows. One flow is debounced by 500ms and passed on unchanged. The other is
 * also debounced but drops indices already recorded in seenIndices, so each index reaches
 * collectors at most once per instance.
 */
package com.bradara.feature.common.components.lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Stable
class HorizontalListVisibleItemState(
    val listState: LazyListState,
    private val coroutineScope: CoroutineScope
) : NestedScrollConnection {
    /**
     * Only true is ever stored, so whether a key is present is what counts.
     */
    val seenIndices = linkedMapOf<Int, Boolean>()

    private val rawVisibleIndicesFlow = MutableSharedFlow<List<Int>>()

    val visibleIndicesFlow: Flow<List<Int>> = rawVisibleIndicesFlow.debounce(500)

    val visibleIndicesUpdatesFlow = MutableSharedFlow<List<Int>>()

    // Emits only indices that were not seen before, then marks them as seen
    val visibleItemsFlowFirstOnly: Flow<List<Int>> =
        visibleIndicesUpdatesFlow.debounce(500)
            .map { indices ->
                indices.filter { index ->
                    val isSeen = seenIndices[index]
                    isSeen == null
                }
            }.onEach { indices ->
                indices.forEach {
                    seenIndices[it] = true
                }
            }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // emit on these unbuffered shared flows suspends until collectors take the value, so it
        // runs in a launched coroutine because onPostScroll cannot suspend.
        coroutineScope.launch {
            val visibleItemsList = listState.filterVisibleItems(40f, null, null)
            rawVisibleIndicesFlow.emit(value = visibleItemsList.map { it.index })
            visibleIndicesUpdatesFlow.emit(value = visibleItemsList.map { it.index })
        }
        // Returning zero consumes none of the leftover scroll, so the list's own scrolling is
        // unaffected.
        return Offset(0f, 0f)
    }
}
