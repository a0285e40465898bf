/*
 * Coil success callback that reports the current page id to the pager view model as loaded.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import coil.request.SuccessResult
import com.torsano.ui.pager.StoryPagerViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class ImageLoadedPageLoadLambda(private val viewModel: StorytellerVideoPageFragment) : (SuccessResult) -> Unit {
    override fun invoke(it: SuccessResult) {
        val value: StoryPagerViewModel = viewModel.playbackListener
        val pageId = viewModel.clipViewModel.value.pageId
        // UNDISPATCHED runs the coroutine at once on the calling thread until its first
        // suspension, so onPageLoaded starts before invoke returns, using the page id read
        // beforehand.
        value.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            (value as PlaybackListener).onPageLoaded(pageId)
        }
    }
}
