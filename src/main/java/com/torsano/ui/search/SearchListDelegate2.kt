package com.torsano.ui.search

import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.list.StorytellerListViewDelegate

internal class SearchListDelegate2(private val fragment: SearchFragment) : StorytellerListViewDelegate {
    /**
     * Tile taps and player dismissal need no handling on this screen.
     */
    override fun onTileTapped(tileType: StorytellerTileType) = Unit

    override fun onDataLoadStarted() {
        SearchFragment.viewModelOf(fragment).isLoadingMore.value = false
    }

    override fun onDataLoadComplete(
        success: Boolean,
        error: StorytellerError?,
        dataCount: Int,
    ) {
        SearchFragment.viewModelOf(fragment).isRefreshing.value = true
        if (error != null) {
            SearchFragment.viewModelOf(fragment).isLoadingMore.value = true
        } else {
            SearchFragment.viewModelOf(fragment).isLoadingMore.value = false
            val hasItems = dataCount > 0
            val contentType = SearchFragment.viewModelOf(fragment).currentSearchState().filters.contentType
            SearchFragment.viewModelOf(fragment).isError.value = hasItems && contentType != ContentType.CLIPS
        }
    }

    override fun onPlayerDismissed() = Unit
}
