/*
 * Measures its child with the incoming constraints and reports a size with width and height
 * exchanged, placing the child at the origin on its own layer without rotating it.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class RotateVerticallyModifier : LayoutModifier {
    /**
     * The minimum intrinsic width reports the child's maximum one; the other intrinsics pass
     * straight through, without the swap that measure applies.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ) = measurable.maxIntrinsicWidth(height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ) = measurable.minIntrinsicHeight(width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ) = measurable.maxIntrinsicWidth(height)

    // Width and height are swapped so the layout matches the vertically rotated content.
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Constraints go to the child unswapped, so it is sized as if unrotated.
        val placeable = measurable.measure(constraints)
        return layout(placeable.height, placeable.width) {
            placeable.placeWithLayer(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ) = measurable.maxIntrinsicHeight(width)

    private companion object {
        const val DEFAULT_MODE = 0
    }
}
