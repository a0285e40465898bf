/*
 * Performs one tick of poll page progress. It sends the ticker's current fraction and the page
 * duration to the pager's progress updates. Once the fraction reaches 1, it tracks an
 * auto-playback opening and clears the ticker's ready and queue flags.
 */
package com.torsano.ui.pager.pages

import androidx.compose.material.k2
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.PageProgressUpdate
import com.torsano.ui.pager.progress.sources.TickerProgressSource

internal class ProgressPollAction(
    private val pager: StoryViewModel,
    private val progressSource: TickerProgressSource,
    private val pageState: PageViewModel,
    private val pageId: String,
) : () -> Unit {
    override fun invoke() {
        val fraction = this.progressSource.currentProgress()
        val duration = this.pager.pageState.page.value.duration
        // tryEmit never suspends; a false result means the update was not accepted, and that
        // becomes an IllegalStateException naming the page id.
        val sendResult = this.pager.progressUpdates
            .tryEmit(PageProgressUpdate(fraction, duration))
        if (!sendResult) {
            throw IllegalStateException(
                k2.m("Check failed. progressUpdateRequests for poll pageId=", this.pageId).toString(),
            )
        }
        // Read again after the emit instead of reusing fraction, so the end check uses the latest
        // value.
        val updatedFraction = this.progressSource.currentProgress()
        // Once the poll page has fully elapsed, move on and stop ticking.
        if (updatedFraction >= 1.0f) {
            this.pageState.tracker.track(OpenedReason.STORY_AUTO_PLAYBACK)
            this.progressSource.tickReady = false
            this.progressSource.queue.value = false
        }
    }
}
