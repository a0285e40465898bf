/*
 * Waits half a second, then marks the given state visible; cancelling it during the wait leaves
 * the state as it was.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.delay

class DelayedShowCoroutine(
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(500L)
        visibleState.value = true
    }
}
