/*
 * Flows children left to right, wrapping to a new row when one would pass the maximum width, until
 * a line limit or the height limit is reached. A first pass counts the children that fit and notes
 * overflow. The placement pass repeats that row walk for exactly those children, then reports the
 * overflow flag and the last fitting index to the content callback.
 */
package com.torsano.ui.customviews

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class FlowLayoutMeasurePolicy(
    val content: (hasOverflowDetails: Boolean, position: Int) -> Unit,
    val maxLines: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        var line = 0
        var vPos = 0
        var hPos = 0
        var rowMaxHeight = 0
        var hasOverflowDetails = false
        // Index of the last child that fits. It stays -1 when there are no children, or when the
        // first child is wider than the maximum and maxLines is 1.
        var lastPlaceable = -1
        var placedCount = 0
        val placeables = ArrayList<Placeable>(measurables.size)
        for (measurable in measurables) {
            placeables.add(
                measurable.measure(
                    constraints.copy(
                        minWidth = 0,
                        minHeight = 0
                    )
                )
            )
        }
        var panelMaxHeight = 0
        for (placeable in placeables) {
            if (placeable.width + hPos > constraints.maxWidth) {
                vPos += rowMaxHeight
                hPos = 0
                rowMaxHeight = 0
                line++
                if (line == maxLines) {
                    hasOverflowDetails = true
                    break
                }
            }
            lastPlaceable = placedCount
            placedCount++
            hPos += placeable.width
            if (rowMaxHeight < placeable.height) {
                rowMaxHeight = placeable.height
            }
            panelMaxHeight = vPos + rowMaxHeight
            // The child that first pushes the height past the limit is still counted before the
            // loop stops, so it is placed and cut off by the clamped height.
            if (panelMaxHeight > constraints.maxHeight) {
                hasOverflowDetails = true
                break
            }
        }
        var realHeight: Int = panelMaxHeight
        if (realHeight > constraints.maxHeight) {
            realHeight = constraints.maxHeight
        }
        return layout(constraints.maxWidth, realHeight) {
            line = 0
            vPos = 0
            hPos = 0
            rowMaxHeight = 0
            placedCount = 0
            for (placeable in placeables) {
                if (line == maxLines || placedCount > lastPlaceable) break
                if (placeable.width + hPos > constraints.maxWidth) {
                    vPos += rowMaxHeight
                    hPos = 0
                    rowMaxHeight = 0
                    line++
                    if (line == maxLines) break
                }
                if (line < maxLines) {
                    placeable.placeRelative(
                        hPos,
                        vPos
                    )
                    placedCount++
                }

                hPos += placeable.width
                if (rowMaxHeight < placeable.height) {
                    rowMaxHeight = placeable.height
                }
            }
            content(
                hasOverflowDetails,
                lastPlaceable
            )
        }
    }

}
