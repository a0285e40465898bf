/*
 * Converts a Dp held in state into a horizontal IntOffset with no vertical shift.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

private class DpOffsetLambda(
        private val densityState: State<Dp>
    ) : (Density) -> IntOffset {
        /**
         * Reads the state on each call, so at density 2.0 a value of 4.dp becomes IntOffset(8, 0).
         */
        override fun invoke(density: Density): IntOffset = IntOffset(
            with(density) { densityState.value.roundToPx() }, 0
        )
    }
