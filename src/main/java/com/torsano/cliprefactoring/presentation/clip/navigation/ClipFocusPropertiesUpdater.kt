/*
 * Makes an element focusable only while the shared boolean state is false, using the value the
 * state holds when properties are computed.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties

internal class ClipFocusPropertiesUpdater(
    val focusState: MutableState<Boolean>
) : (FocusProperties) -> Unit {
    override fun invoke(state: FocusProperties) {
        state.canFocus = !this.focusState.value
    }
}
