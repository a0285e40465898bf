/*
 * Writes each reported flag to both the selected MutableState and tabState.enabled, so the two
 * stay equal after each call.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import com.torsano.ui.util.ToggleButtonState

private class ForYouToggleHandler(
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
