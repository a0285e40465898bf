/*
 * Runs one quiz-page tick: it publishes progress with the page duration, resumes playback near the
 * end when allowed, and closes the page once progress reaches 1.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.pager.PageProgressUpdate
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.progress.sources.TickerProgressSource

class QuizProgressCheckLambda(
    private val pagerViewModel: StoryViewModel,
    private val progressSource: TickerProgressSource,
    private val storyViewModel: QuizPage,
    private val pageId: String
) : () -> Unit {
    override fun invoke() {
        val currentProgress = progressSource.currentProgress()
        val totalDuration = pagerViewModel.pageState.page.value.duration

        val sent = pagerViewModel.progressUpdates.tryEmit(
            PageProgressUpdate(currentProgress, totalDuration)
        )
        // tryEmit returns false when the update cannot be buffered, and check then throws
        // IllegalStateException naming the page.
        check(sent) { "Check failed. progressUpdateRequests for quiz pageId=$pageId" }

        // Near the end of the page, extend the timing unless auto-advance is locked
        // or a poll is showing.
        val gateProgress = progressSource.currentProgress()
        // The range is inclusive: 0.97 opens the gate and 0.94 does not. At 1.0 it opens too, so
        // playback can resume before the close below.
        val gateOpen = gateProgress in 0.95f..1.0f
        val shouldContinue =
            gateOpen && !storyViewModel.autoAdvanceLocked && !storyViewModel.isPollVisible()

        if (shouldContinue) {
            storyViewModel.resumePlayback()
            progressSource.updateTimings(800L)
        }

        // Completion stops further ticks, clears the queue flag and emits the auto-playback close
        // reason.
        if (progressSource.currentProgress() >= 1f) {
            progressSource.tickReady = false
            progressSource.queue.value = false
            storyViewModel.closeReasons.tryEmit(OpenedReason.STORY_AUTO_PLAYBACK)
        }
    }
}
