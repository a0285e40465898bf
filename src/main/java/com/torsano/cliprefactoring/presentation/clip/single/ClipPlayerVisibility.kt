/*
 * Hides the view at once or shows it after a delay, through one shared job holder, so a pending
 * show can be cancelled before it runs or replaced by a new one.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun cancelAndHide(
    jobState: androidx.compose.runtime.MutableState<Job?>,
    visibleState: androidx.compose.runtime.MutableState<Boolean>,
) {
    jobState.value?.cancel()
    visibleState.value = false
}

fun restartDelayedShow(
    scope: CoroutineScope,
    jobState: androidx.compose.runtime.MutableState<Job?>,
    visibleState: androidx.compose.runtime.MutableState<Boolean>,
) {
    // Cancels the pending show first, so only the newest job can run and an older one cannot act
    // after a later hide.
    jobState.value?.cancel()
    jobState.value = scope.launch {
        DelayedShowCoroutine(visibleState).invoke()
    }
}
