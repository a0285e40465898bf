/*
 * Waits five seconds, then clears the navigator's focus and marks nothing as focused.
 */
package com.torsano.ui.util

import kotlinx.coroutines.delay

internal class DelayedFocusResetJob(private val navigator: FocusNavigator) {
    suspend fun resetAfterDelay() {
        delay(5000L)
        navigator.clearFocus()
        // clearFocus cancels this very job, but no suspension point follows, so the index reset
        // still runs.
        navigator.focusIndex = -1
    }
}
