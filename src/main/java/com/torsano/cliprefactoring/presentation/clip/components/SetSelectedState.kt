/*
 * Does the same as SetCheckedState: the boolean goes to the Compose state, which recomposes its
 * readers, and to the holder's enabled flag, keeping both equal.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState
import com.torsano.ui.util.ToggleButtonState

internal class SetSelectedState(private val holder: ToggleButtonState, private val checkedState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checkedState.value = value
        holder.enabled = value
    }
}
