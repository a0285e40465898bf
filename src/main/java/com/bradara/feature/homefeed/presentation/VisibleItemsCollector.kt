/*
 * Forwards each list of visible items from the list state's flow to the view model's
 * onViewVisible. collectLatest cancels a still-running handler when a newer list arrives.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.common.components.lazylist.VerticalListVisibleItemState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectVisibleItems(
    listState: VerticalListVisibleItemState,
    viewModel: HomeFeedV2ViewModel
) {
    listState.flow
        .collectLatest {
            viewModel.onViewVisible(it)
        }
}
