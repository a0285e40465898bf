package com.torsano.ui.search

import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.list.StorytellerListViewDelegate

/** Delegate of the search results' clips grid: its load state goes into the view model. */
internal class SearchListDelegate(private val fragment: SearchFragment) : StorytellerListViewDelegate {
    override fun onDataLoadStarted() {
        fragment.viewModel.value.clipsError.value = false
        fragment.viewModel.value.isLoadingClips.value = true
    }

    /**
     * The loading flag is cleared even on error so the load counts as finished. The error path
     * returns early and leaves clipsVisible from the previous load.
     */
    override fun onDataLoadComplete(success: Boolean, error: StorytellerError?, dataCount: Int) {
        fragment.viewModel.value.isLoadingClips.value = false
        if (error != null) {
            fragment.viewModel.value.clipsError.value = true
            return
        }
        fragment.viewModel.value.clipsError.value = false
        fragment.viewModel.value.clipsVisible.value = dataCount > 0
            && fragment.viewModel.value.currentSearchState().filterSettings.contentType != ContentType.STORIES
    }

    override fun onPlayerDismissed() = Unit

    override fun onTileTapped(tileType: StorytellerTileType) = Unit
}
