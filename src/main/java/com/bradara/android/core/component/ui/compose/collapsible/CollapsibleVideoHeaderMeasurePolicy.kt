package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measure policy for [CollapsibleVideoHeader] that lays out the toolbar, the optional video player
 * and the content.
 *
 * This implementation follows a two-pass measurement approach:
 * 1. Measures all children to determine their intrinsic dimensions
 * 2. Positions children according to the calculated layout offsets
 *
 * @param measurementStrategy Strategy object that encapsulates the logic for measuring and positioning
 *                 toolbar, video player, and content based on the current layout state.
 * @param onMinHeightMeasured Callback invoked with the measured minimal height of the header.
 */
class CollapsibleVideoHeaderMeasurePolicy(
    private val measurementStrategy: VideoHeaderMeasurementStrategy,
    private val onMinHeightMeasured: (Dp) -> Unit
) : MeasurePolicy {
    /**
     * Children arrive as toolbar, video, content. With only two children the hidden video emitted
     * nothing, so the second child is the content.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val hasVideoPlayer = measurables.size == 3
        // Each child gets the parent's constraints unchanged, so no child is limited by the size
        // of another.
        val toolbarPlaceable = measurables[0].measure(constraints)
        val videoPlayerPlaceable = if (hasVideoPlayer) measurables[1].measure(constraints) else null
        val contentPlaceable = (if (hasVideoPlayer) measurables[2] else measurables[1]).measure(constraints)

        // This fills the strategy's output fields, so they may only be read after this call.
        measurementStrategy.measureLayout(toolbarPlaceable, videoPlayerPlaceable, contentPlaceable)
        // This is called on every measure pass with contentOffset converted to Dp.
        onMinHeightMeasured(measurementStrategy.contentOffset.toDp())

        // maxWidth must be bounded here. The height comes entirely from the strategy.
        return layout(constraints.maxWidth, measurementStrategy.layoutHeight) {
            // Placement order sets the drawing order: content draws over the video, and the video
            // draws over the toolbar.
            toolbarPlaceable.placeRelative(0, measurementStrategy.toolbarOffset)
            videoPlayerPlaceable?.placeRelative(0, measurementStrategy.topInset)
            contentPlaceable.placeRelative(0, measurementStrategy.contentOffset)
        }
    }
}
