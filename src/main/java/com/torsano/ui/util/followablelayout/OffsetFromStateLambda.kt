/*
 * Offset lambda that rounds the animatable's current value to whole pixels for the x offset, with
 * y fixed at zero and density unused.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetFromStateLambda(private val state: FollowableState) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(state.offsetAnimatable.value.roundToInt(), 0)
    }
}
