package com.bradara.feature.eidos.article

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.bradara.feature.eidos.ui.data.ArticleAnchor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Tracks the list's anchor by running ArticleAnchorFinder inside snapshotFlow and passing each new
 * result to SelectedAnchorCollector. The finder and the collector share pendingState. The
 * collector reads scrollPendingState as its target index, so both sides see the same pending
 * state.
 */
internal suspend fun selectedAnchorFlow(
    listState: LazyListState,
    items: List<ArticleAnchor>,
    selectedIndexState: MutableState<Int>,
    isEnabled: Boolean,
    pendingState: MutableState<Boolean>,
    anchorOffsetState: State<Int>,
    visibleState: State<Int>,
    scrollPendingState: MutableState<Int?>,
    viewModel: ArticleDetailScreenViewModel,
    currentIndexState: State<Int>,
    scope: CoroutineScope,
) {
    // snapshotFlow evaluates the finder again whenever snapshot state it reads changes, and
    // distinctUntilChanged then drops repeated results.
    snapshotFlow(
        ArticleAnchorFinder(
            scrollState = listState,
            items = items,
            selectedAnchorItemIndexState = selectedIndexState,
            scrollEnabled = isEnabled,
            isScrolling = pendingState,
            coroutineScope = scope,
            anchorOffsetState = anchorOffsetState,
            visibleItemsCountState = visibleState
        )
    ).distinctUntilChanged().collect(
        SelectedAnchorCollector(
            pendingState,
            scrollPendingState,
            viewModel,
            currentIndexState
        )
    )
}
