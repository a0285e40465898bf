package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import com.torsano.ui.util.ToggleButtonState

/**
 * Executes the throttled click logic.
 *
 * If at least 1000ms have passed since [lastClickTime], it stores the current time
 * and invokes the action held by [onClick].
 */
class ThrottledClickAction2(
    private val lastClickTime: MutableLongState,
    private val onClick: ToggleButtonState
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click always passes; after a click at 5000, 5999
        // is ignored and 6000 accepted.
        if (now - lastClickTime.longValue >= 1000) {
            // Stored before the action runs, so the time stays updated even if the action throws.
            lastClickTime.longValue = now
            onClick.click()
        }
    }
}
