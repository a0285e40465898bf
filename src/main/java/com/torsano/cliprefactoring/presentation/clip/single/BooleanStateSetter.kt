/*
 * Two-argument callback that writes its first Boolean into one Compose state and its second into
 * the other, in that order.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>
) : (Boolean, Boolean) -> Unit {
    override fun invoke(firstValue: Boolean, secondValue: Boolean) {
        firstState.value = firstValue
        secondState.value = secondValue
    }
}
