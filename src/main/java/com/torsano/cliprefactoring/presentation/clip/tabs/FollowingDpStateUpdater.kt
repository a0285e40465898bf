/*
 * Stores a Dp's raw Float in a MutableState without its unit; for example, 48.dp stores 48f.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

private class FollowingDpStateUpdater(private val dpState: MutableState<Float>) : (Dp) -> Unit {
    override fun invoke(dp: Dp) {
        dpState.value = dp.value
    }
}
