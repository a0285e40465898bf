package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Reports a [OpenedReason.TAP] after a delay */
fun StorytellerVideoPageFragment.DelayedTapReporter(): suspend CoroutineScope.() -> Unit = {
    delay(500)
    viewModel.openTracker.trackOpened(OpenedReason.TAP)
}
