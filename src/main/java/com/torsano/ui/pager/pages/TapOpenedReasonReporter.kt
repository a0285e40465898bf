/*
 * Waits 500 ms, then tracks a TAP open; cancelling the coroutine before then skips the tracking.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun StoryImagePageFragment.TapOpenedReasonReporter(): suspend CoroutineScope.() -> Unit = {
    delay(500)
    viewModel.openTracker.trackOpened(OpenedReason.TAP)
}
