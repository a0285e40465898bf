package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import com.torsano.ui.util.ToggleButtonState

/**
 * Sets a boolean state to the given value and mirrors it into the
 * toggle-button state.
 */
class BooleanStateSetter(
    private val listener: ToggleButtonState,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Both are set to the same value, so listener.enabled always matches state after a call.
        state.value = value
        listener.enabled = value
    }
}
