/*
 * Press callback taking a pointer Offset: it ignores the offset, writes the timeMillis fixed at
 * construction into timeState and sets pressedState to true.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class PressTimestampHandler(
    private val timeMillis: Long,
    private val timeState: MutableLongState,
    private val pressedState: MutableState<Boolean>,
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        timeState.longValue = timeMillis
        pressedState.value = true
    }
}
