package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import com.bradara.feature.common.components.lazylist.filterVisibleItems

// Reports the indices of the list items currently inside the visible bounds to the view model.
internal fun updateVisibleItems(
    lazyListState: LazyListState,
    fTopViewBound: Float,
    topViewBoundRound: MutableFloatState,
    bottomViewBoundRound: MutableFloatState,
    viewModel: HomeFeedV2ViewModel
) {
    // Only list positions are reported, not the items themselves.
    val list =
        lazyListState.filterVisibleItems(
            fTopViewBound,
            topViewBoundRound,
            bottomViewBoundRound
        )
            .map { lazyListItemInfo -> lazyListItemInfo.index }

    // The list is passed on as it is, even when nothing falls within the bounds.
    viewModel.onViewVisible(list)
}
