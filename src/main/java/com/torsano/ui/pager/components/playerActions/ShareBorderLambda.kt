/*
 * Modifier step for the share icon. It first attaches a global-positioning callback built from the
 * context, the visibility state and the toggle state. It then draws a 2 dp rectangular border
 * around the icon.
 */
package com.torsano.ui.pager.components.playerActions

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.torsano.ui.util.ToggleButtonState

internal class ShareBorderLambda(
    private val shareState: ToggleButtonState,
    private val context: Context,
    private val visibleState: MutableState<Boolean>
) :
    Function1<Modifier, Modifier> {
    /**
     * Colour is read from activeState each time this runs. For example, true gives a green border
     * and false a transparent one. The border modifier stays in the chain either way, so toggling
     * activeState changes only the colour, not the modifier structure.
     */
    override fun invoke(modifier: Modifier): Modifier {
        return modifier
            .onGloballyPositioned(
                LayoutVisibilityLambda(context, visibleState, shareState)
            )
            .border(
                width = 2.dp,
                // Border colour follows the toggle button's own state
                color = if (shareState.activeState.value) Color.Green else Color.Transparent,
                shape = RectangleShape
            )
    }
}
