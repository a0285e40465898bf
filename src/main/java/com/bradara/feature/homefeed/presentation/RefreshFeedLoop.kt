/*
 * Reloads the feed cards while the refreshing flag is set, then clears the flag and reloads the
 * story row and grid; it does nothing unless the state is a success.
 */
package com.bradara.feature.homefeed.presentation

import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.bradara.feature.core.utils.UIState

internal suspend fun HomeFeedV2ViewModel.refreshFeed(
    rowState: StorytellerRowState,
    gridState: StorytellerGridState,
) {
    val success = mutableUiState.value as? UIState.Success<HomeFeedUiState> ?: return
    mutableUiState.value = UIState.Success(success.data.copy(isRefreshing = true))

    // Suspends until loading ends, so the flag stays true throughout.
    cardsUiService.loadData(displayExampleFeed, loginManagerProvider.isLoggedIn())
    mutableUiState.value = UIState.Success(success.data.copy(isRefreshing = false))
    rowState.reloadData()
    gridState.reloadData()
}
