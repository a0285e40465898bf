package com.torsano.ui.tv.videopager

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ResumeStateAfterDelay(stateHolder: ClipPageState) {
    // A stall that ends within 500 ms cancels this job first, so the loading state never shows.
    delay(500)
    stateHolder.setLoading()
}

// Cancels the pending job and starts a new one that switches to the loading state after a delay
internal fun restartPlaybackJob(
    scope: CoroutineScope,
    jobState: MutableState<Job?>,
    stateHolder: ClipPageState,
) {
    // Cancelling before launching keeps a single delayed job pending. Storing the new job lets the
    // listeners cancel it.
    jobState.value?.cancel()
    val coroutine = scope.launch {
        ResumeStateAfterDelay(stateHolder)
    }
    jobState.value = coroutine
}
