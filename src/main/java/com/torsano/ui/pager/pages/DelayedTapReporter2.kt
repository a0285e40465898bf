/*
 * Waits 500 ms, then reports a tap as the opened reason; cancelling the coroutine during the wait
 * skips the report.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.delay

class DelayedTapReporter2(private val fragment: StoryNativeAdFragment) {
    suspend operator fun invoke() {
        delay(500L)
        (fragment.storyViewModel.value as StoryPageViewModel2).openedReasonReporter.report(
            OpenedReason.TAP
        )
    }
}
