package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import com.torsano.ui.util.ToggleButtonState

/**
 * Throttle click to prevent double-firing: the action of [action] runs
 * at most once per second.
 */
class ThrottledClickLambda(
    val lastClickTime: MutableLongState,
    val action: ToggleButtonState,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Wall-clock window: with the last accepted click at 1000, a click at 1900 is dropped and
        // one at 2000 runs.
        if (now - lastClickTime.longValue < 1000L) return
        // Updated only for accepted clicks, so rapid tapping doesn't extend the window.
        lastClickTime.longValue = now
        action.click()
    }
}
