/*
 * Reports the clip on the pager's current page to the opened handler, unless loading is skipped or
 * the list is loading or refreshing.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class PageChangeTracker(
    private val skipLoad: Boolean,
    private val onClipSelected: ClipOpenedHandler,
    private val feed: ClipFeedModel,
    private val pagerState: PagerState,
    private val isLoading: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>
) {
    fun trackPage() {

        if (!skipLoad && !isLoading.value && !isRefreshing.value) {
            val clips: List<ClipModel> = feed.clips
            val currentPage: Int = pagerState.currentPage
            // The page number indexes the feed directly, so pager and feed must match; a page past
            // the list throws.
            val clipModel: ClipModel = clips[currentPage]
            val clipId: String = clipModel.id

            onClipSelected.invoke(clipId = clipId)
        }
    }
}
