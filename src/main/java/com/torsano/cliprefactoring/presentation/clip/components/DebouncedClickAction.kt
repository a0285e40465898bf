package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState

import com.torsano.ui.util.ToggleButtonState

internal class DebouncedClickAction(
    private val lastClickTime: MutableLongState,
    private val clickState: ToggleButtonState,
) : () -> Unit {
    override fun invoke() {
        val current = System.currentTimeMillis()
        // Ignores clicks that come less than a second after the last accepted one
        if (current - lastClickTime.longValue >= 1000) {
            // Rejected clicks leave the time unchanged. With the last accepted click at 5000, 5999
            // is ignored and 6000 fires.
            lastClickTime.longValue = current
            clickState.click()
        }
    }
}
