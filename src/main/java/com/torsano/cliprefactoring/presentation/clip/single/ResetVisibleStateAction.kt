/*
 * Sets the shared visibility flag to false whenever invoked; repeated calls leave it false.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState

internal class ResetVisibleStateAction(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
