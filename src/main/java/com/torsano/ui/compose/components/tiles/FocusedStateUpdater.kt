/*
 * Copies each focus event into a Compose state, setting focusedState to true when focused and to
 * false otherwise, so readers such as BounceClickFocusModifier see it.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusedStateUpdater(private val focusedState: MutableState<Boolean>) :
    (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        focusedState.value = focusState.isFocused
    }
}
