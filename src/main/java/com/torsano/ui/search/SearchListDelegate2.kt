/*
 * Each load start clears the error flag and raises the loading flag. Each completion lowers the
 * loading flag and then either sets the error flag or decides whether the stories row is shown.
 * Tile taps and player dismissal are ignored.
 */
package com.torsano.ui.search

import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.list.StorytellerListViewDelegate

/** Delegate of the search results' stories row: its load state goes into the view model. */
internal class SearchListDelegate2(private val fragment: SearchFragment) : StorytellerListViewDelegate {
    override fun onTileTapped(tileType: StorytellerTileType) = Unit

    override fun onDataLoadStarted() {
        // Clearing the error first means a retry removes an earlier failure before loading is
        // shown.
        fragment.viewModel.value.storiesError.value = false
        fragment.viewModel.value.isLoadingStories.value = true
    }

    override fun onDataLoadComplete(
        success: Boolean,
        error: StorytellerError?,
        dataCount: Int,
    ) {
        fragment.viewModel.value.isLoadingStories.value = false
        // Any non-null error marks a failure, whatever success says, and in that case
        // storiesVisible keeps its previous value.
        if (error != null) {
            fragment.viewModel.value.storiesError.value = true
        } else {
            fragment.viewModel.value.storiesError.value = false
            val hasItems = dataCount > 0
            val contentType = fragment.viewModel.value.currentSearchState().filterSettings.contentType
            // The row is shown only when there is at least one story and the content-type filter
            // is not CLIPS. For example, 3 stories under a CLIPS filter stay hidden.
            fragment.viewModel.value.storiesVisible.value = hasItems && contentType != ContentType.CLIPS
        }
    }

    override fun onPlayerDismissed() = Unit
}
