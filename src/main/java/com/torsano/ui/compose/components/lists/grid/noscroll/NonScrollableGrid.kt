package com.torsano.ui.compose.components.lists.grid.noscroll

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

/** How a non-scrollable grid splits its width into columns. */
sealed class NonScrollableGridCells {
    /** [count] columns of equal width. */
    class Fixed(val count: Int) : NonScrollableGridCells()
}

/**
 * A grid that composes every child at once and lays them out row by row, for grids inside a
 * scrolling parent. Columns share the width left after the horizontal spacing; each row is as
 * tall as its tallest child, with the vertical spacing between rows.
 */
@Composable
fun NonScrollableGrid(
    columns: NonScrollableGridCells.Fixed,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val count = columns.count.coerceAtLeast(1)
        val hSpacing = horizontalArrangement.spacing.roundToPx()
        val vSpacing = verticalArrangement.spacing.roundToPx()
        val cellWidth = ((constraints.maxWidth - hSpacing * (count - 1)) / count).coerceAtLeast(0)
        val placeables = measurables.map { it.measure(Constraints.fixedWidth(cellWidth)) }
        val rows = placeables.chunked(count)
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        val height = rowHeights.sum() + vSpacing * (rows.size - 1).coerceAtLeast(0)
        layout(constraints.maxWidth, height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            var y = 0
            rows.forEachIndexed { rowIndex, row ->
                row.forEachIndexed { column, placeable ->
                    placeable.placeRelative(column * (cellWidth + hSpacing), y)
                }
                y += rowHeights[rowIndex] + vSpacing
            }
        }
    }
}
