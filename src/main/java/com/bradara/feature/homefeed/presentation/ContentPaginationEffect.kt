/*
 * Drives home feed pagination from scrolling: a snapshot flow emits the index of the last visible
 * item, repeated values are dropped, and each new index is checked against the card count before
 * more cards are requested from the view model.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ContentPaginationEffect(
    private val listState: LazyListState,
    private val uiState: HomeFeedUiState,
    private val enabled: Boolean,
    private val viewModel: HomeFeedV2ViewModel
) {
    // Loads the next page once the last card of the feed becomes visible.
    suspend operator fun invoke() {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .distinctUntilChanged()
            .collectLatest {
                it?.let {
                    // With 10 cards this matches only index 9, and only while enabled is false and
                    // no refresh is running.
                    if (it == uiState.cards.size - 1 && (!enabled && !uiState.isRefreshing)) {
                        // The page request uses the view model's live success state, not the
                        // captured uiState, so loading or error states skip it.
                        val homeFeedUiState =
                            (viewModel.mutableUiState.value as? UIState.Success<*>)?.data as HomeFeedUiState?
                        if (viewModel.mutableCards.isNotEmpty() && homeFeedUiState != null) {
                            viewModel.loadMoreCards(homeFeedUiState)
                        }
                    }
                }
            }
    }
}
