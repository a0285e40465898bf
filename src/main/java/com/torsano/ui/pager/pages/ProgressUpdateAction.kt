/*
 * Runs on each progress tick. It reports ad progress and publishes a progress update, and once
 * progress reaches 1 it stops the ticker and reports an automatic advance.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.pager.PageProgressUpdate
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.progress.sources.TickerProgressSource

internal class ProgressUpdateAction(
    private val viewModel: StoryPageViewModel2,
    private val progressSource: TickerProgressSource,
    private val storyViewModel: StoryViewModel
) : () -> Unit {
    override fun invoke() {
        val progress = progressSource.currentProgress()
        viewModel.trackAdProgress(progress)
        // tryEmit never suspends; when the flow cannot take the value it returns false, and this
        // update is dropped.
        storyViewModel.progressUpdates.tryEmit(
            (PageProgressUpdate(
                progressSource.currentProgress(),
                storyViewModel.pageState.page.value.duration)))
        // Progress at or above 1, for example 1.0 on the final tick, ends the page. tickReady and
        // the queue flag are cleared first, then STORY_AUTO_PLAYBACK is reported.
        if (progressSource.currentProgress() >= 1f) {
            progressSource.tickReady = false
            progressSource.queue.value = false
            viewModel.openedReasonReporter.report(OpenedReason.STORY_AUTO_PLAYBACK)
        }
    }
}
