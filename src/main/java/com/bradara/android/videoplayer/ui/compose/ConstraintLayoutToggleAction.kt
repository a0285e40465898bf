/*
 * Click action that flips the expanded flag and then marks the inline constraint set as dirty, so
 * the set counts as changed on the next layout.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutToggleAction(
    private val expandedState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        constraintSet.knownDirty = true
    }
}
