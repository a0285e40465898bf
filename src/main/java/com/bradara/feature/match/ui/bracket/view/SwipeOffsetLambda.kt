/*
 * Turns the swipe state's current offset into a horizontal pixel offset, rounded to nearest (12.5
 * becomes 13); density and mode are ignored.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class SwipeOffsetLambda(
    private val swipeState: SwipeableState<*>,
    private val mode: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(swipeState.offset.value.roundToInt(), 0)
}
