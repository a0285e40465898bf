/*
 * Checks whether the laid-out coordinates fall within the screen for the given context. It writes
 * that single result to both the shared visibility state and the toggle state's enabled flag, so
 * the two stay in step.
 */
package com.torsano.ui.pager.components.playerActions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.torsano.ui.common.isWithinScreen
import com.torsano.ui.util.ToggleButtonState

internal class LayoutVisibilityLambda(val context: Context, val visible: MutableState<Boolean>, val toggleState: ToggleButtonState) : (LayoutCoordinates) -> Unit{
    override fun invoke(coordinates: LayoutCoordinates){
        coordinates.isWithinScreen(context).let {
            visible.value = it
            toggleState.enabled = it
        }
    }
}
