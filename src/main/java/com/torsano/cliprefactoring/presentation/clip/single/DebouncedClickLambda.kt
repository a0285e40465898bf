/*
 * Runs a button-state click at most once per second, measured from the last click that went
 * through.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.ui.util.ToggleButtonState

class DebouncedClickLambda(
    private val lastClickTime: androidx.compose.runtime.MutableLongState,
    private val onClick: ToggleButtonState
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Example: after a click is accepted at 5000 ms, a click at 5600 is dropped without moving
        // the mark, and a click at 6000 passes.
        if (now - lastClickTime.longValue >= 1000L) {
            lastClickTime.longValue = now
            onClick.click()
        }
    }
}
