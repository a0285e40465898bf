/*
 * Places the rows built by FlowMeasurePolicy top to bottom, and their items left to right. After
 * each item, x advances by its width plus itemSpacing; after each row, y advances by the row's
 * tallest height plus rowSpacing. placeRelative mirrors the x positions in right-to-left layouts.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.ui.layout.Placeable
import java.util.ArrayList

internal class RowPlacementLambda(
    val rows: ArrayList<List<Placeable>>,
    val rowSpacing: Int,
    val itemSpacing: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var y = 0
        for (row in rows) {
            // The tallest item sets the row height; a 14px item in a 20px row is offset by (20 -
            // 14) / 2 = 3, and integer division rounds odd differences down.
            val rowHeight = row.maxOf { it.height }
            var x = 0
            for (placeable in row) {
                // Items are centered vertically within their row.
                with(scope) { placeable.placeRelative(x, y + (rowHeight - placeable.height) / 2) }
                x += placeable.width + itemSpacing
            }
            y += rowHeight + rowSpacing
        }
    }
}
