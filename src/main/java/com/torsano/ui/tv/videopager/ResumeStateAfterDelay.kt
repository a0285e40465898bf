package com.torsano.ui.tv.videopager

import kotlinx.coroutines.delay

internal suspend fun ResumeStateAfterDelay(stateHolder: ClipPageState) {
    // A stall that ends within 500 ms cancels this job first, so the loading state never shows.
    delay(500)
    stateHolder.setLoading()
}
