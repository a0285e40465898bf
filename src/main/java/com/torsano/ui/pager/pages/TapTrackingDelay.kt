/*
 * Waits 500 ms, then tracks a TAP opening through the fragment's story page view model; if
 * cancelled during the delay, nothing is tracked.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TapTrackingDelay(
    private val holder: StoryBannerAdFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        (this.holder.storyViewModel as StoryPageViewModel).tracker.track(OpenedReason.TAP)
    }
}
