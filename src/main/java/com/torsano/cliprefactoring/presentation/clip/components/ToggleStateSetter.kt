/*
 * Callback that writes each reported boolean into both the checked state and the toggle's enabled
 * flag, so the two always match.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState

import com.torsano.ui.util.ToggleButtonState

internal class ToggleStateSetter(
    private val clipState: ToggleButtonState,
    private val checkedState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        checkedState.value = it
        clipState.enabled = it
    }
}
