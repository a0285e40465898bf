/*
 * Measure policy that hands sizing to a Measurer2 using the inline constraint set, reports the
 * resulting width and height, and passes the measured placeables to a placement block. It reads
 * two pieces of state during measurement so that Compose runs it again when either one changes.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutMeasurePolicy(
    private val layoutState: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val layoutVersion: MutableState<Int>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map and the placement block reads it later, so the same
        // instance must go to both.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Read only so that changes to the state trigger a remeasure
        layoutState.value
        val sz = with(measurer) {
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                257
            )
        }
        // Like layoutState above, this value is read only so that the measurement follows changes
        // to the layout version.
        layoutVersion.value
        return layout(
            width = sz.width,
            height = sz.height,
            placementBlock = ConstraintLayoutPlacementBlock(measurer, measurables, placeables)
        )
    }
}
