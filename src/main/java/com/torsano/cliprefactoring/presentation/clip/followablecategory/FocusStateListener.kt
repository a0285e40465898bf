/*
 * Mirrors each focus change into a shared Boolean state, storing true while the element is focused
 * and false otherwise.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateListener(
    private val focusState: MutableState<Boolean>,
) : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
        focusState.value = state.isFocused
    }
}
