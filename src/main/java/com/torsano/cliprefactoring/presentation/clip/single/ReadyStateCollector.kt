/*
 * Flow collector that sets readyState to true on ClipContentReady and ignores every other value;
 * it never sets the state back to false.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ReadyStateCollector(
    val readyState: MutableState<Boolean>
) : FlowCollector<ClipContentRenderer> {
    override suspend fun emit(value: ClipContentRenderer) {
        if (value == ClipContentReady) {
            readyState.value = true
        }
    }
}
