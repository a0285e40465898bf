/*
 * Draws the bracket connector that joins two entries into one. The stroke's top and bottom arms
 * come in from the left and round into a vertical line at mid-width, and a single line leaves to
 * the right at mid-height. The difference to - from sets the canvas height and the spacers as
 * multiples of unitHeight dp. The leading spacer is added only when spacer is 0.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun BracketViewPlayoffConnector(
    modifier: Modifier = Modifier,
    unitHeight: Int,
    lineWidth: Int,
    from: Int,
    to: Int,
    spacer: Int,
) {
    val density = LocalDensity.current
    val lineColor = UefaTheme.colors.neutral.ui03

    // Canvas height in dp, chosen by to - from. A difference of 0, 1 or 2 gives 16, 32 or 64
    // units. A difference of -1 gives 7.5 units, with unitHeight / 2 rounded down, so unitHeight 5
    // gives 37. A difference of -2 gives 1, and anything else gives 0.
    val intermediate = when {
        from == to -> unitHeight * 16
        (from + 1) == to -> unitHeight * 32
        (from + 2) == to -> unitHeight * 64
        else -> when (to - from) {
            -1 -> (unitHeight * 7) + (unitHeight / 2)
            -2 -> 1
            else -> 0
        }
    }

    // Leading space, only shown when spacer == 0
    val topSpacerHeight = when {
        // Each case is half a unit short of a whole count, so unitHeight 4 with from == to gives
        // 28 + 2 = 30 dp.
        from == to -> (unitHeight * 7) + (unitHeight / 2)
        (from + 1) == to -> (unitHeight * 15) + (unitHeight / 2)
        (from + 2) == to -> (unitHeight * 31) + (unitHeight / 2)
        else -> (unitHeight * 3) + (unitHeight / 2)
    }

    // Trailing gap after the canvas, equal to the canvas height for differences 0 to 2.
    val spacerHeight = when {
        from == to -> unitHeight * 16
        (from + 1) == to -> unitHeight * 32
        (from + 2) == to -> unitHeight * 64
        else -> when (to - from) {
            -1 -> (unitHeight * 8) + (unitHeight / 2)
            else -> unitHeight * 8
        }
    }

    // Canvas drawing works in pixels, so the dp sizes are converted here with the current density.
    val width = with(density) { lineWidth.dp.toPx() }
    val h = with(density) { intermediate.dp.toPx() }
    val strokeWidth = with(density) { 1.dp.toPx() }
    val radius = with(density) { 2.dp.toPx() }
    // Bounding box for each quarter-circle corner of radius 2 dp.
    val curveSize = Size(2f * radius, 2f * radius)

    Column(
        modifier = modifier,
    ) {
        if (spacer == 0) {
            Spacer(
                Modifier.animateContentSize().height(topSpacerHeight.dp)
            )
        }
        Canvas(
            modifier = Modifier
                .width(lineWidth.dp)
                .height(intermediate.dp),
            onDraw = {
                // Two rounded lines meeting in the middle, plus a horizontal line out to the right
                val path = Path().apply {
                    // Lines run half a stroke in from the top and bottom edges, so the whole
                    // stroke stays inside the canvas.
                    moveTo(0f, strokeWidth / 2f)
                    lineTo(width / 2f - radius, strokeWidth / 2f)
                    // Turns clockwise from the top arm into the vertical line at width / 2.
                    arcTo(
                        Rect(
                            Offset(width / 2f - 2f * radius, strokeWidth / 2f),
                            curveSize
                        ), 270f, 90f, false
                    )
                    lineTo(width / 2f, h / 2f - radius)
                    // Rounds from the vertical line into the line leaving to the right at
                    // mid-height.
                    arcTo(
                        Rect(
                            Offset(width / 2f, h / 2f - 2f * radius),
                            curveSize
                        ), 180f, -90f, false
                    )
                    lineTo(width, h / 2f)
                    // Starts the lower half at the next arc's start point, so arcTo adds no
                    // joining segment from the right edge.
                    moveTo(width / 2f + radius, h / 2f)
                    arcTo(
                        Rect(Offset(width / 2f, h / 2f), curveSize),
                        270f, -90f, false
                    )
                    lineTo(width / 2f, h - radius - strokeWidth / 2f)
                    // Rounds from the vertical line into the bottom arm, which runs back to the
                    // left edge.
                    arcTo(
                        Rect(
                            Offset(width / 2f - 2f * radius, h - 2f * radius - strokeWidth / 2f),
                            curveSize
                        ), 0f, 90f, false
                    )
                    lineTo(0f, h - strokeWidth / 2f)
                }
                drawPath(
                    path = path,
                    color = lineColor,
                    style = Stroke(width = strokeWidth)
                )
            })
        // Unlike the leading spacer, this one is always added.
        Spacer(Modifier.animateContentSize().height(spacerHeight.dp))
    }
}
