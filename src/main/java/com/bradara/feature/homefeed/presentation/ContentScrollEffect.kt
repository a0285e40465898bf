/*
 * Scrolls the feed to the top when the UI state asks for it, launching the animation in the given
 * scope without waiting, then always calls setScrollToTop on the view model.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContentScrollEffect(
    private val uiState: HomeFeedUiState,
    private val scope: CoroutineScope,
    private val viewModel: HomeFeedV2ViewModel,
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        if (uiState.scrollToTop) {
            scope.launch {
                listState.animateScrollToItem(0)
            }
        }
        viewModel.setScrollToTop()
    }
}
