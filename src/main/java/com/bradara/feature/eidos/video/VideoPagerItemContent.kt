/*
 * Renders one pager page by looking up the playlist entry at that page index and handing it to
 * VideoItem along with the shared view model and state.
 */
package com.bradara.feature.eidos.video

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.bradara.android.videoplayer.model.VideosListViewState

class VideoPagerItemContent(
    private val viewState: VideosListViewState,
    private val viewModel: VideosListViewModel,
    private val currentPage: MutableState<Int>,
    private val onItemAction: (ActionType) -> Unit,
    private val onPageChange: (Int) -> Unit,
) {

    @Composable
    fun PagerScope.Content(page: Int) {
        // Reading currentPage.value here makes this composable recompose when the holder changes,
        // and page must be a valid playlist index or the lookup throws.
        VideoItem(
            item = viewState.videoPlaylist[page],
            viewModel = viewModel,
            viewState = viewState,
            currentPage = currentPage.value,
            pageIndex = page,
            onPageChange = onPageChange,
            onItemAction = onItemAction,
        )
    }
}
