/*
 * Wraps a MutableIntState as an (Int) -> Unit callback that stores each value it receives.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableIntState

class IntStateUpdater(private val intState: MutableIntState) : (Int) -> Unit {
    override fun invoke(value: Int) {
        intState.intValue = value
    }
}
