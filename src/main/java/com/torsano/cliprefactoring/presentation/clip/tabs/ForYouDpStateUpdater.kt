/*
 * Keeps the For You width as a plain Float in a MutableState; for example, 120.dp stores 120f.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

private class ForYouDpStateUpdater(private val dpState: MutableState<Float>) : (Dp) -> Unit {
    override fun invoke(dp: Dp) {
        dpState.value = dp.value
    }
}
