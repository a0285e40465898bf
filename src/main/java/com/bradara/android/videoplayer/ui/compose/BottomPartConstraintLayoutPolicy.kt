/*
 * A MeasurePolicy that hands measuring and placing to a Measurer2. Each pass reads revisionState,
 * measures the children against constraintSet into a new placeable map, and then reads
 * changeState. It reports the measured size and places the children through performLayout, using
 * the same map that performMeasure filled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.android.videoplayer.ui.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class BottomPartConstraintLayoutPolicy(
  private val revisionState: androidx.compose.runtime.MutableState<*>,
  private val measurer: androidx.constraintlayout.compose.Measurer2,
  private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
  private val changeState: androidx.compose.runtime.MutableState<*>
) : androidx.compose.ui.layout.MeasurePolicy {
  public override fun androidx.compose.ui.layout.MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints):
      androidx.compose.ui.layout.MeasureResult {
    // A new map on each pass: performMeasure fills it and performLayout consumes it, so both steps
    // must use this same instance.
    val placeables: MutableMap<Measurable, Placeable> =
        java.util.LinkedHashMap<Measurable, androidx.compose.ui.layout.Placeable>()
    // The value is read only so that measurement observes this state. A later write to it triggers
    // a new measure pass.
    revisionState.value
    measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeables, 257).let {
      changeState.value
      return layout(
          it.width,
          it.height
      ) {
        with(measurer) { performLayout(measurables, placeables) }
      }
    }
  }
}
