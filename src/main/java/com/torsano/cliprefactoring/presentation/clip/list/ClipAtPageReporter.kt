/*
 * Forwards the clip on the pager's current page to the selection updater, but only once scrolling
 * has stopped, so pages passed during a swipe or fling are not reported.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipSelectionUpdater

private class ClipAtPageReporter(
    private val pagerState: PagerState,
    private val feedModel: ClipFeedModel,
    private val tabReporter: ClipSelectionUpdater
) {
    fun report() {
        if (!pagerState.isScrollInProgress) {
            // getOrNull yields null when the page index lies outside the clip list, for example
            // when the list is empty, and then nothing is reported.
            val clip = feedModel.clips.getOrNull(pagerState.currentPage)
            if (clip != null) {
                tabReporter(clip)
            }
        }
    }
}
