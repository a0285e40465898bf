/*
 * Returns a DrawScope lambda that strokes two paths with one strokeWidth: the first in
 * primaryColor, the second in secondaryColor. Every point comes from width, height and unit, and
 * each arcTo reuses arcSize. Corners are therefore quarter circles of radius unit that line up
 * with the straight runs when arcSize is unit * 2 on both sides, which the examples below assume.
 * Mode 0 stays within 0..width, while the other layout spans -width / 2 to width / 2 and is
 * centred on x = 0.
 */
package com.bradara.feature.match.ui.bracket.view.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// Canvas drawing of the bracket connector lines; [mode] 0 draws the simple connector, any other value the branched one.
fun BracketConnectorLines(
    primaryColor: Color,
    strokeWidth: Float,
    secondaryColor: Color,
    width: Float,
    unit: Float,
    arcSize: Size,
    height: Float,
    mode: Int,
): DrawScope.() -> Unit = {
    if (mode == 0) {
        // A stroke is centred on its path, so this inset keeps the top and bottom runs wholly
        // inside 0..height.
        val halfStroke = strokeWidth / 2
        val centerX = width / 2
        val centerY = height / 2
        // Upper feeder: it runs along the top, turns down through the arc from the rect's top
        // (270°) to its right side, then drops to centerY - unit. With width 100, height 80 and
        // unit 8, the line ends at x 42, the arc ends at (50, halfStroke + 8), and the drop ends
        // at (50, 32).
        val path =
            Path().apply {
                moveTo(0f, halfStroke)
                lineTo(centerX - unit, halfStroke)
                arcTo(
                    rect = Rect(Offset(centerX - unit * 2, halfStroke), arcSize),
                    startAngleDegrees = 270f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false,
                )
                lineTo(centerX, centerY - unit)
            }
        drawPath(path = path, color = primaryColor, style = Stroke(width = strokeWidth))

        // The arc goes from the rect's left side (180°) back to its bottom and turns right at (58,
        // 40) in the example. From there the output line runs to the right edge at mid-height.
        val path2 =
            Path().apply {
                moveTo(centerX, centerY - unit)
                arcTo(
                    rect = Rect(Offset(centerX, centerY - unit * 2), arcSize),
                    startAngleDegrees = 180.0f,
                    sweepAngleDegrees = -90.0f,
                    forceMoveTo = false,
                )
                lineTo(width, centerY)
                // Restarts at that junction to draw the lower feeder as a mirror of the upper one.
                // It runs down to one unit above the bottom inset, then turns left onto the bottom
                // run.
                moveTo(centerX + unit, centerY)
                arcTo(
                    rect = Rect(Offset(centerX, centerY), arcSize),
                    startAngleDegrees = 270.0f,
                    sweepAngleDegrees = -90.0f,
                    forceMoveTo = false,
                )
                lineTo(centerX, height - unit - halfStroke)
                arcTo(
                    rect = Rect(Offset(centerX - unit * 2, height - unit * 2 - halfStroke), arcSize),
                    startAngleDegrees = 0.0f,
                    sweepAngleDegrees = 90.0f,
                    forceMoveTo = false,
                )
                lineTo(0f, height - halfStroke)
            }
        // Only the upper feeder uses primaryColor; the output line and lower feeder share
        // secondaryColor.
        drawPath(path = path2, color = secondaryColor, style = Stroke(width = strokeWidth))
    } else {
        // The branched layout measures x from the centre, so left and right are the edges and the
        // feeders bend a few units left of centre.
        val left = -width / 2
        val lineEndX = -unit * 3
        val arcLeft = -unit * 4
        val innerX = -unit * 2
        val right = width / 2
        val rightInnerX = right - unit * 4
        // Vertical stations as fractions of height. With height 160: eighth 20, centerY 80, third
        // about 53.3, lowerEighth 140, lastY about 133.3.
        val eighth = height / 4 / 2
        val centerY = height / 2
        val third = height / 3
        val lowerEighth = height - eighth
        val rowY = lowerEighth - unit * 2
        val lowerThird = height - third + unit * 2
        val lastY = height - height / 6

        // Top feeder starts at the left edge at y 0. It bends down at innerX, crosses near eighth
        // + 3 * unit, drops along rightInnerX, and exits to the right edge at centerY + unit.
        val path =
            Path().apply {
                moveTo(left, 0f)
                lineTo(lineEndX, 0f)
                arcTo(
                    rect = Rect(Offset(arcLeft, 0f), arcSize),
                    startAngleDegrees = 270f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false,
                )
                lineTo(innerX, eighth + unit)
                arcTo(
                    rect = Rect(Offset(innerX, eighth + unit), arcSize),
                    startAngleDegrees = 180.0f,
                    sweepAngleDegrees = -90.0f,
                    forceMoveTo = false,
                )
                lineTo(right - unit * 6, eighth + unit * 3)
                arcTo(
                    rect = Rect(Offset(right - unit * 6, eighth + unit * 3), arcSize),
                    startAngleDegrees = 270.0f,
                    sweepAngleDegrees = 90.0f,
                    forceMoveTo = false,
                )
                lineTo(rightInnerX, centerY - unit)
                arcTo(
                    rect = Rect(Offset(rightInnerX, centerY - unit), arcSize),
                    startAngleDegrees = 180.0f,
                    sweepAngleDegrees = -90.0f,
                    forceMoveTo = false,
                )
                lineTo(right, centerY + unit)
                // Second feeder starts at third - 2 * unit and turns up toward the first. With
                // forceMoveTo true, each arc opens its own contour instead of joining the current
                // point, so the next piece restarts with moveTo at the arc's start.
                moveTo(left, third - unit * 2)
                lineTo(lineEndX, third - unit * 2)
                arcTo(
                    rect = Rect(Offset(arcLeft, third - unit * 4), arcSize),
                    startAngleDegrees = 0.0f,
                    sweepAngleDegrees = 90.0f,
                    forceMoveTo = true,
                )
                moveTo(innerX, third - unit * 3)
                lineTo(innerX, third / 2 - unit)
                arcTo(
                    rect = Rect(Offset(innerX, third / 2 - unit - unit / 2), arcSize),
                    startAngleDegrees = 270.0f,
                    sweepAngleDegrees = -90.0f,
                    forceMoveTo = true,
                )
            }
        drawPath(path = path, color = primaryColor, style = Stroke(width = strokeWidth))

        // Lower feeders in secondaryColor: from the bottom-left corner up along innerX to rowY,
        // across, then up along rightInnerX toward the exit line drawn by the first path.
        val path2 =
            Path().apply {
                moveTo(left, height)
                lineTo(lineEndX, height)
                arcTo(
                    rect = Rect(Offset(arcLeft, height - unit * 2), arcSize),
                    startAngleDegrees = 0.0f,
                    sweepAngleDegrees = 90.0f,
                    forceMoveTo = true,
                )
                moveTo(innerX, height - unit)
                lineTo(innerX, rowY)
                arcTo(
                    rect = Rect(Offset(innerX, rowY), arcSize),
                    startAngleDegrees = 270.0f,
                    sweepAngleDegrees = -90.0f,
                    forceMoveTo = true,
                )
                moveTo(innerX, rowY)
                lineTo(right - 5 * unit, rowY)
                arcTo(
                    rect = Rect(Offset(width / 4 - unit * 2, lowerEighth - unit * 4), arcSize),
                    startAngleDegrees = 0.0f,
                    sweepAngleDegrees = 90.0f,
                    forceMoveTo = true,
                )
                moveTo(rightInnerX, lowerEighth - unit * 3)
                lineTo(rightInnerX, centerY + unit * 2)
                arcTo(
                    rect = Rect(Offset(rightInnerX, centerY + unit), arcSize),
                    startAngleDegrees = 270.0f,
                    sweepAngleDegrees = -90.0f,
                    forceMoveTo = true,
                )
                // Last feeder starts at lowerThird. Here forceMoveTo is false, so its arcs join
                // the runs: it bends down at innerX toward lastY before a final right turn.
                moveTo(left, lowerThird)
                lineTo(lineEndX, lowerThird)
                arcTo(
                    rect = Rect(Offset(arcLeft, lowerThird), arcSize),
                    startAngleDegrees = 270.0f,
                    sweepAngleDegrees = 90.0f,
                    forceMoveTo = false,
                )
                lineTo(innerX, lastY)
                arcTo(
                    rect = Rect(Offset(innerX, lastY), arcSize),
                    startAngleDegrees = 180.0f,
                    sweepAngleDegrees = -90.0f,
                    forceMoveTo = false,
                )
            }
        drawPath(path = path2, color = secondaryColor, style = Stroke(width = strokeWidth))
    }
}
