/*
 * No-argument action that sets the visibility state to false and then sets the page index state to
 * 2, writing the visibility state first.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ResetScrollAction(
    private val pageIndexState: MutableIntState,
    private val isVisibleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isVisibleState.value = false
        pageIndexState.intValue = 2
    }
}
