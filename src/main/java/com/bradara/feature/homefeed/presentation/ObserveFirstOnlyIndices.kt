package com.bradara.feature.homefeed.presentation

import com.bradara.feature.common.components.lazylist.VerticalListVisibleItemState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

// Emits every index of the latest list one by one and reports each position as seen.
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun observeFirstOnlyIndices(
    listState: VerticalListVisibleItemState,
    viewModel: HomeFeedV2ViewModel
) {
    // transformLatest drops the rest of an older list's indices once a newer list arrives, so
    // stale positions stop being reported.
    listState.visibleItemsFlowFirstOnly
        .transformLatest { indices ->
            emitAll(flow { indices.forEach { emit(it) } })
        }
        .collectLatest { cardPosition ->
            viewModel.onViewAtPositionSeen(cardPosition)
        }
}
