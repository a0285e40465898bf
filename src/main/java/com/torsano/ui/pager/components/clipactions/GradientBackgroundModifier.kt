/*
 * Paints a two-color linear gradient inside 8dp rounded corners. The theme's start and end
 * positions are turned into offsets against the measured size.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.toOffset

class GradientBackgroundModifier(
    private val gradient: UiTheme.Theme.Gradient?,
    private val sizeState: MutableState<IntSize>
) : Function1<Modifier, Modifier> {

    override fun invoke(modifier: Modifier): Modifier {
        // A null gradient throws IllegalArgumentException, and the check smart-casts it for the
        // lines below.
        require(gradient != null)

        // After each layout, sizeState receives the laid-out size. The brush uses whatever size it
        // holds when invoke runs, so the gradient offsets lag one layout behind until the modifier
        // is rebuilt.
        return modifier
            .onGloballyPositioned { coordinates ->
                sizeState.value = coordinates.size
            }
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(Color(gradient.startColor), Color(gradient.endColor)),
                    start = toOffset(gradient.startPosition, sizeState.value),
                    end = toOffset(gradient.endPosition, sizeState.value)
                ),
                shape = RoundedCornerShape(8.dp)
            )
    }
}
