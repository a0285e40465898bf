/*
 * Focus-change callback used by ClipTvLikeButton; it writes the node's isFocused flag into the
 * given Compose state.
 */
package com.torsano.ui.tv.utils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusedStateSetter(private val focusedState: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) { focusedState.value = focusState.isFocused }
}
