/*
 * Focus-change callback that copies the node's isFocused flag into a Compose state, so anything
 * reading that state recomposes.
 */
package com.torsano.ui.tv.utils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusStateUpdater(private val focusedState: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) { focusedState.value = focusState.isFocused }
}
