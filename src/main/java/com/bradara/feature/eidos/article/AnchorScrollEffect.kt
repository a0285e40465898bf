/*
 * Starts an animated scroll to the selected anchor's item when an anchor is selected and scrolling
 * is enabled. The scroll runs in a coroutine on the given scope, and the work is handed to
 * scrollToAnchorAction. When that coroutine ends, the indicator state is cleared.
 */
package com.bradara.feature.eidos.article

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.feature.eidos.ui.data.ArticleAnchor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun anchorScrollEffect(
    scrollEnabled: Boolean,
    anchors: List<ArticleAnchor>,
    anchorOffsetState: MutableState<Int>,
    scope: CoroutineScope,
    selectedAnchorIndexState: State<Int>,
    indicatorState: MutableState<Boolean>,
    scrollPendingState: MutableState<Int?>,
    visibleState: MutableState<Boolean>,
    listState: LazyListState,
    viewModel: ArticleDetailScreenViewModel,
    anchorIndexState: State<Int>,
) {
    // A selected index of -1 means no anchor is selected, so nothing is launched.
    if (selectedAnchorIndexState.value != -1 && scrollEnabled) {
        val selected = anchors[selectedAnchorIndexState.value]
        val headerOffset = selected.anchoredItemIndex
        // A negative offset leaves the item that many pixels below the list top: an anchor offset
        // of 48 gives -48.
        val scrollOffset = if (anchors.isNotEmpty()) -anchorOffsetState.value else 0
        scope.launch {
            scrollToAnchorAction(
                indicatorState,
                scrollPendingState,
                visibleState,
                listState,
                headerOffset,
                scrollOffset,
                viewModel,
                selectedAnchorIndexState,
                anchorIndexState
            )
        }.invokeOnCompletion {
            // This runs on normal completion and on cancellation, so an interrupted scroll still
            // hides the indicator.
            visibleState.value = false
        }
    }
}
