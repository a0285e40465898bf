/*
 * Draws one connector as a single stroked Path on a Canvas sized to the given width and height,
 * converting every dp size to px before drawing. The corner radius and line width are fixed by the
 * two constants below, and the colour comes from the theme's custom connector colour.
 */
package com.bradara.calmetra.bracket.core.ui.bracket.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.theme.custom
import com.bradara.calmetra.bracket.core.util.mirror
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Corner radius and stroke width, both in dp.
 */
private const val CURVE_RADIUS = 2
private const val LINE_WIDTH = 2

/**
 * Bracket connector between rounds, drawn on a mirrored [Canvas].
 *
 * The path is made of straight lines joined by four rounded corners drawn with [Path.arcTo]:
 * a line from the top edge turning down to the vertical center, a line from the center
 * out to the far edge, and a line from the center turning back to the bottom edge.
 */
@Composable
fun BracketConnector(
    width: Dp,
    height: Dp,
) {
    val density = LocalDensity.current
    val borderWidth = with(density) { width.toPx() }
    val heightPx = with(density) { height.toPx() }
    val lineWidthPx = with(density) { LINE_WIDTH.dp.toPx() }
    val curveRadius = with(density) { CURVE_RADIUS.dp.toPx() }
    // Each corner's bounding square has a side of CURVE_RADIUS times the px radius; at 2 that is
    // the diameter, 4dp.
    val curveSize = Size(CURVE_RADIUS * curveRadius, CURVE_RADIUS * curveRadius)
    val connectorColor = Theme.colors.custom().connector

    Canvas(
        modifier = Modifier
            .width(width)
            .height(height)
            .mirror(),
    ) {
        val connectorPath = Path()
        // The top and bottom runs sit lineWidthPx / 2 inside the edges, so the stroke, which is
        // centered on the path, stays within the canvas height.
        connectorPath.moveTo(0f, lineWidthPx / 2)
        connectorPath.lineTo(borderWidth / 2 - curveRadius, lineWidthPx / 2)
        // Each arcTo draws a quarter circle in a square of side 2r. With forceMoveTo false it
        // joins from the current point, so each square is placed where its arc starts exactly at
        // the end of the previous line.
        connectorPath.arcTo(
            rect = Rect(
                offset = Offset((borderWidth / 2) - curveRadius * 2, lineWidthPx / 2),
                size = curveSize,
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
        connectorPath.lineTo(borderWidth / 2, heightPx / 2 - curveRadius)
        connectorPath.arcTo(
            rect = Rect(
                offset = Offset(
                    borderWidth / 2,
                    heightPx / 2 - curveRadius * 2,
                ),
                size = curveSize,
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false,
        )
        connectorPath.lineTo(borderWidth, heightPx / 2)
        // The upper half ends at the far edge, so the path jumps back to where the middle corner
        // ended and starts the lower half from there.
        connectorPath.moveTo(borderWidth / 2 + curveRadius, heightPx / 2)
        connectorPath.arcTo(
            rect = Rect(
                offset = Offset((borderWidth / 2), heightPx / 2),
                size = curveSize,
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false,
        )
        connectorPath.lineTo(borderWidth / 2, heightPx - curveRadius - lineWidthPx / 2)
        connectorPath.arcTo(
            rect = Rect(
                offset = Offset(
                    (borderWidth / 2) - curveRadius * 2,
                    heightPx - curveRadius * 2 - lineWidthPx / 2,
                ),
                size = curveSize,
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
        // For the 32 by 100 preview at density 1, the vertical runs are at x = 16 from y = 3 to 48
        // and from 52 to 97, the middle line runs from x = 18 to 32 at y = 50, and the horizontal
        // ends lie at y = 1 and y = 99.
        connectorPath.lineTo(0f, heightPx - lineWidthPx / 2)

        drawPath(
            path = connectorPath,
            color = connectorColor,
            style = Stroke(width = lineWidthPx),
        )
    }
}

@Composable
@Preview
internal fun BracketConnectorPreview() {
    BracketConnector(32.dp, 100.dp)
}
