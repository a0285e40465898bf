/*
 * Applies a new mute value to both the Compose muted state and the toggle listener's enabled flag,
 * keeping the two equal.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import com.torsano.ui.util.ToggleButtonState

internal class MuteToggleAction(
    private val listener: ToggleButtonState,
    private val muted: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        muted.value = value
        listener.enabled = value
    }
}
