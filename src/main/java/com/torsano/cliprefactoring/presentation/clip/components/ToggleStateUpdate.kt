/*
 * Applies a new toggle value to both the Compose state that drives the UI and the shared
 * ToggleButtonState, so the two stay in step.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState

import com.torsano.ui.util.ToggleButtonState

private class ToggleStateUpdate(
    private val settings: ToggleButtonState,
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(currentEnabledState: Boolean) {
        checkedState.value = currentEnabledState
        settings.enabled = currentEnabledState
    }
}
