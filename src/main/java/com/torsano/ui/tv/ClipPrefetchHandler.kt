package com.torsano.ui.tv

import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import kotlinx.coroutines.launch

internal class ClipPrefetchHandler(
    private val onClipSelected: (ClipModel) -> Unit,
    private val viewModel: ClipTvViewModel
) : (ClipModel, Int) -> Unit {
    override fun invoke(clip: ClipModel, index: Int) {
        onClipSelected(clip)
        val clips = viewModel.stateFlow.value.clipFeed?.clips

        if (clips != null) {
            // indexOf matches by equality and returns the first match; a clip not in the feed
            // skips prefetching.
            val clipIndex = clips.indexOf(clip)
            if (clipIndex != -1) {
                // Prefetch images of up to five clips on each side of the selected one
                val start = (clipIndex - 5).coerceAtLeast(0)
                // For clip 2 of 20, start is 0 and end is 7, so eight images load; end + 1 is used
                // because subList excludes its end.
                val end = (clipIndex + 5).coerceAtMost(clips.lastIndex)
                clips.subList(start, end + 1).forEach { viewModel.loadingManager.prefetchImage(it.playcardUrl) }
            }
        }

        viewModel.clipAddViewedUseCase.cacheClipIds(setOf(clip.id))

        // Load the next page once the selection comes close enough to the end of the feed
        val state = viewModel.stateFlow.value
        val pagingConfig = state.pagingConfig ?: return
        val latestClips = state.clipFeed?.clips ?: return
        // With 20 clips and a preload count of 5, this passes from index 15. No load starts unless
        // paging is enabled, the feed can paginate and the list is IDLE.
        if (!pagingConfig.isEnabled || index < (latestClips.size - pagingConfig.preloadCount).coerceAtLeast(0) || !state.canPaginate || state.listState != ListScrollState.IDLE) return
        viewModel.viewModelScope.launch { ClipPageLoader(viewModel)() }
    }
}
