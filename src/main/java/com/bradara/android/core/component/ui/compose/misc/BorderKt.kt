/*
 * Adds a modifier that draws an optional rectangular outline on top of a composable, one line per
 * edge.
 */
package com.bradara.android.core.component.ui.compose.misc

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset

fun Modifier.drawBorder(border: Border? = null): Modifier = drawWithContent {
    // Content is drawn first so the edge lines are painted over it.
    drawContent()
    // A null border leaves the content drawn as is, with no lines.
    border?.let {
        val startX = 0f
        val endX = size.width
        val startY = 0f
        val endY = size.height
        // Each line lies exactly on an edge, so half its stroke width falls outside the
        // composable's size.
        drawLine(
            color = it.color,
            start = Offset(startX, startY),
            end = Offset(endX, startY),
            strokeWidth = it.strokeWidth.toPx()
        )
        drawLine(
            color = it.color,
            start = Offset(endX, startY),
            end = Offset(endX, endY),
            strokeWidth = it.strokeWidth.toPx()
        )
        drawLine(
            color = it.color,
            start = Offset(startX, endY),
            end = Offset(endX, endY),
            strokeWidth = it.strokeWidth.toPx()
        )
        drawLine(
            color = it.color,
            start = Offset(startX, startY),
            end = Offset(startX, endY),
            strokeWidth = it.strokeWidth.toPx()
        )
    }
}
