package com.torsano.ui.pager

import kotlinx.coroutines.delay

private class ScrollPulseCoroutine(
    private val host: StoryViewModel,
) {
    /**
     * copy() keeps the other countdown fields; cancellation during the delay skips the reset,
     * leaving isBlinking true.
     */
    suspend fun pulse() {
        // raise the flag, then clear it again after 200 ms
        host.progressState.value = host.progressState.value.copy(isBlinking = true)
        delay(200)
        host.progressState.value = host.progressState.value.copy(isBlinking = false)
    }
}
