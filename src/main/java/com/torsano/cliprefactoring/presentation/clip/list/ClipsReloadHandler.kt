/*
 * Resets the list for a new load with the given opened reason. It clears paging, requested ad ids
 * and the pending clip, drops ad clips from the current feed, and marks the state as refreshing
 * with per-session fields reset. The selected clip id is cleared only after the state update.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.domain.entities.OpenedReason
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

internal class ClipsReloadHandler(private val viewModel: ClipListViewModel) :
    (OpenedReason) -> Unit {
    override fun invoke(openedReason: OpenedReason) {
        viewModel.pageIndex.intValue = 0
        viewModel.resetPaging()
        viewModel.requestedAdIds.clear()
        viewModel.pendingClipId = null

        // Non-ad clips stay visible during the refresh; the unviewed count and selected index are
        // recomputed from this filtered feed, or from null when there is none.
        val filteredFeed =
            viewModel.mutableUiState.value.clipFeed?.let { feed ->
                feed.withClips(feed.clips.filterNot { it.isAd }.toImmutableList())
            }
        viewModel.mutableUiState.update { state ->
            state.copy(
                clipFeed = filteredFeed,
                isLoading = false,
                currentClip = null,
                error = null,
                isRefreshing = true,
                canPaginate = false,
                listState = null,
                pagingConfig = null,
                settingsTheme = null,
                customAttributesEventsSize = 0,
                openedReason = openedReason,
                isMuted = false,
                unViewedClipCount = ClipListViewModel.unviewedCountFor(filteredFeed),
                selectedIndex = ClipListViewModel.selectedIndexFor(filteredFeed),
                lastPageHadUnviewedClips = true
            )
        }

        viewModel.setSelectedClipId(null)
    }
}
