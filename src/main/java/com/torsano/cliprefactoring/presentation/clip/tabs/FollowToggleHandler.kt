/*
 * Writes each reported flag to both the selected MutableState and tabState.enabled, so the two are
 * equal after every call, as in BooleanToggleHandler.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import com.torsano.ui.util.ToggleButtonState

private class FollowToggleHandler(
    private val tabState: ToggleButtonState,
    private val selectedState: MutableState<Boolean>
) : (
    Boolean
) -> Unit {
    override fun invoke(isToggleLocked: Boolean) {
        selectedState.value = isToggleLocked
        tabState.enabled = isToggleLocked
    }
}
