/*
 * Stores a Dp height as its raw Float in heightState and drops the unit; for example, 120.dp
 * becomes 120f.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class HeightChangeAction(
    private val heightState: MutableState<Float>
) : (Dp) -> Unit {
    override fun invoke(newHeight: Dp) {
        heightState.value = newHeight.value
    }
}
