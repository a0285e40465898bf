/*
 * Wraps a MutableFloatState as a (Float) -> Unit callback that writes each value it receives into
 * the state.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableFloatState

class FloatStateUpdater(private val floatState: MutableFloatState) : (Float) -> Unit {
    override fun invoke(value: Float) {
        floatState.floatValue = value
    }
}
