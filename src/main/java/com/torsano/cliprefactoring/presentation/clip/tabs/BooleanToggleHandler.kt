/*
 * Copies each reported flag into both a selected MutableState and the tab's
 * ToggleButtonState.enabled, so both hold the same value after every call.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import com.torsano.ui.util.ToggleButtonState

private class BooleanToggleHandler(
    private val tabState: ToggleButtonState,
    private val selectedState: MutableState<Boolean>
) : (
    Boolean
) -> Unit {
    override fun invoke(isLocked: Boolean) {
        selectedState.value = isLocked
        tabState.enabled = isLocked
    }
}
