/*
 * Measures every child, then packs them left to right into rows, starting a new row when the next
 * child plus spacing would pass the incoming maximum width. The layout takes the width of its
 * widest row and the height of all rows stacked with gaps. The finished rows go to
 * RowPlacementLambda, which positions them using the same pixel spacings.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Wraps children into rows that fit within the maximum width.
internal class FlowMeasurePolicy(
    val density: Density,
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Spacing is converted with the density captured at construction, the one ActionChipRow
        // keyed its remember on.
        val spacingPx = with(this@FlowMeasurePolicy.density) { horizontalSpacing.roundToPx() }
        val rowSpacingPx = with(this@FlowMeasurePolicy.density) { verticalSpacing.roundToPx() }
        // Minimums are dropped so children may be smaller than the parent's minimum, while each
        // stays bounded by the parent's maximum width.
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(childConstraints) }
        if (placeables.isEmpty()) return layout(0, 0, placementBlock = EmptyLayoutLambda)

        val rows = ArrayList<List<Placeable>>()
        var currentRow = mutableListOf<Placeable>()
        var currentRowWidth = 0

        for (placeable in placeables) {
            val nextRowWidth =
                if (currentRow.isEmpty()) {
                    placeable.width
                } else {
                    currentRowWidth + spacingPx + placeable.width
                }

            // The non-empty check lets a child that alone exceeds the width still start a row,
            // with no empty row before it. With max 100, spacing 8 and widths 40, 40, 30: 40, then
            // 88 fits, then 126 overflows, so 30 starts row two.
            if (nextRowWidth > constraints.maxWidth && currentRow.isNotEmpty()) {
                rows += currentRow.toList()
                currentRow = mutableListOf(placeable)
                currentRowWidth = placeable.width
            } else {
                currentRow += placeable
                currentRowWidth = nextRowWidth
            }
        }

        if (currentRow.isNotEmpty()) {
            rows += currentRow.toList()
        }

        // Row width counts one gap between neighbours; the example rows give max(88, 30) = 88.
        val layoutWidth =
            rows
                .maxOfOrNull { row ->
                    row.sumOf { it.width } + spacingPx * (row.size - 1)
                } ?: 0

        val layoutHeight =
            if (rows.isEmpty()) {
                0
            } else {
                // Each row contributes its tallest child, plus one gap between consecutive rows;
                // row heights 20 and 14 with a 4px gap give 38.
                rows.sumOf { row -> row.maxOf { it.height } } + rowSpacingPx * (rows.size - 1)
            }

        return layout(
            layoutWidth,
            layoutHeight,
            placementBlock = RowPlacementLambda(rows, rowSpacingPx, spacingPx),
        )
    }
}
