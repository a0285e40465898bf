package com.torsano.ui.search

import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.list.StorytellerListViewDelegate

/** Delegate for search list view events. */
internal class SearchListDelegate(private val fragment: SearchFragment) : StorytellerListViewDelegate {
    override fun onDataLoadStarted() {
        fragment.viewModel.isError.value = false
    }

    /**
     * hasLoaded is set even on error so the load counts as finished. The error path returns early
     * and leaves isEmptyState from the previous load.
     */
    override fun onDataLoadComplete(isInitial: Boolean, error: StorytellerError?, stories: Int) {
        fragment.viewModel.hasLoaded.value = true
        if (error != null) {
            fragment.viewModel.isError.value = true
            return
        }
        fragment.viewModel.isError.value = false
        fragment.viewModel.isEmptyState.value = stories > 0
            && fragment.viewModel.currentSearchState().filter.contentType != ContentType.STORIES
    }

    override fun onPlayerDismissed() = Unit

    override fun onTileTapped(tileType: StorytellerTileType) = Unit
}
