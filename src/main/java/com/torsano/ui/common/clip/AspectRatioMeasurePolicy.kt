/*
 * Measures one child inside a portrait frame whose width is capped at nine sixteenths of the
 * available height. PlaceSingleLambda then places it at the top of a full-width layout, centered
 * horizontally, and the layout takes the child's height.
 */
package com.torsano.ui.common.clip

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Fits the single child into a 9:16 frame, centered horizontally.
object AspectRatioMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Despite the names, height becomes the child's maximum width and width becomes its
        // maximum height. For example, 1080 wide by 1000 tall gives 562, which stays under 1080,
        // and then 562 * 16 / 9 = 999, which stays under 1000.
        val compactHeight = constraints.maxHeight * 9 / 16
        val height = if (compactHeight > constraints.maxWidth) {
            constraints.maxWidth
        } else {
            compactHeight
        }
        val width = height * 16 / 9
        val result = measurables[0].measure(
            constraints.copy(
                maxWidth = height,
                maxHeight = if (width > constraints.maxHeight) {
                    constraints.maxHeight
                } else {
                    width
                },
            ),
        )
        return layout(
            width = constraints.maxWidth,
            height = result.height,
            placementBlock = PlaceSingleLambda(
                placeable = result,
                offsetX = (constraints.maxWidth - result.width) / 2,
            ),
        )
    }
}
