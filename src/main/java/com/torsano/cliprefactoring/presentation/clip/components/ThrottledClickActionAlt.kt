package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import com.torsano.ui.util.ToggleButtonState

/**
 * Executes the throttled click logic.
 *
 * If at least 1000ms have passed since [lastClickTime], it stores the current time
 * and invokes the action held by [onClick].
 */
class ThrottledClickActionAlt(
    private val lastClickTime: MutableLongState,
    private val onClick: ToggleButtonState
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // lastClickTime starts at 0 in callers that remember it so, letting the first click
        // through; 999ms later a click is ignored.
        if (now - lastClickTime.longValue >= 1000) {
            lastClickTime.longValue = now
            onClick.click()
        }
    }
}
