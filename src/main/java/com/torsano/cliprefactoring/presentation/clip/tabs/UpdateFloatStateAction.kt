/*
 * Lets a (Float) -> Unit callback write each value it receives directly into the held
 * MutableFloatState.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableFloatState

class UpdateFloatStateAction(
    private val floatState: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        floatState.floatValue = value
    }
}
