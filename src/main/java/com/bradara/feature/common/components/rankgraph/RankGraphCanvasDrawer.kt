/*
 * Draws one point of a rank graph on a Compose canvas: a grid line, curves to the neighbouring
 * items' points, a filled and outlined dot, and the value text above the dot. As a DrawScope
 * lambda, invoke runs on each draw and reads the three fraction states at that moment, so redraws
 * follow them. The start fraction places the current point, mid the left neighbour and end the
 * right neighbour, all clamped to one band.
 */
package com.bradara.feature.common.components.rankgraph

import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.utils.hairlineWidth

class RankGraphCanvasDrawer(
    private val density: Density,
    private val canvasWidth: Float,
    private val labelBounds: Rect,
    private val labelPadding: Dp,
    private val startFractionState: State<Float>,
    private val midFractionState: State<Float>,
    private val endFractionState: State<Float>,
    private val trailingInset: Dp,
    private val contentWidth: Float,
    private val gridColor: Color,
    private val gridStrokeWidth: Float,
    private val item: BaseItemContract,
    private val lineColor: Color,
    private val lineStrokeWidth: Float,
    private val fillColor: Color,
    private val strokeColor: Color,
    private val primaryTextPaint: Paint,
    private val secondaryTextPaint: Paint,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val dotSize = with(density) { 8.dp.toPx() }
        val usableWidth = canvasWidth - dotSize
        val labelHeight = labelBounds.height().toFloat()
        // Lowest allowed point height leaves room for two label heights, the padding and one dot;
        // for example label 20px, padding 4px and dot 8px give 52px.
        val labelVerticalOffset = labelHeight * 2f + with(drawScope) { labelPadding.toPx() } + dotSize

        // Fractions are scaled by canvasWidth, not by a height.
        val startY = startFractionState.value * canvasWidth
        val midY = midFractionState.value * canvasWidth
        val endY = endFractionState.value * canvasWidth

        // Clamped between labelVerticalOffset and usableWidth minus trailingInset: with
        // canvasWidth 200, dot 8px and inset 6px the band is 52 to 186, so a start fraction of 0.1
        // (20px) is raised to 52.
        val midPoint = Offset(
            drawScope.center.x,
            startY.coerceAtLeast(labelVerticalOffset)
                .coerceAtMost(usableWidth - with(drawScope) { trailingInset.toPx() }),
        )
        // Centres the label in contentWidth, e.g. contentWidth 100 and label width 40 give 30.
        val textAreaStarts = (contentWidth - labelBounds.width().toFloat()) / 2f
        val textY = midPoint.y - (with(drawScope) { labelPadding.toPx() } + labelHeight)

        drawGraphLine(gridColor, canvasWidth, gridStrokeWidth, drawScope)

        // Throws ClassCastException if item is not an ItemContract.
        val contract = item as ItemContract

        // The neighbouring items' points lie at the centres of the items to the left and right.
        if (contract.hasPreviousValue) {
            // With the point at x = w/2 for width w, the left neighbour sits at -w/2; both control
            // points share the halfway x, the first level with the current point, the second level
            // with the neighbour.
            val previousPoint = Offset(
                -drawScope.center.x,
                midY.coerceAtLeast(labelVerticalOffset)
                    .coerceAtMost(usableWidth - with(drawScope) { trailingInset.toPx() }),
            )
            drawCurve(
                scope = drawScope,
                start = midPoint,
                end = previousPoint,
                controlPoint1 = Offset(
                    (previousPoint.x - midPoint.x) / 2f + midPoint.x,
                    midPoint.y,
                ),
                controlPoint2 = Offset(
                    (previousPoint.x - midPoint.x) / 2f + midPoint.x,
                    previousPoint.y,
                ),
                color = lineColor,
                strokeWidth = lineStrokeWidth.dp,
            )
        }

        if (contract.hasNextValue) {
            // Three times the centre x, i.e. 3w/2, one width to the right.
            val nextPoint = Offset(
                drawScope.center.x * 3,
                endY.coerceAtLeast(labelVerticalOffset)
                    .coerceAtMost(usableWidth - with(drawScope) { trailingInset.toPx() }),
            )
            drawCurve(
                scope = drawScope,
                start = midPoint,
                end = nextPoint,
                controlPoint1 = Offset(
                    (nextPoint.x - midPoint.x) / 2f + midPoint.x,
                    midPoint.y,
                ),
                controlPoint2 = Offset(
                    (nextPoint.x - midPoint.x) / 2f + midPoint.x,
                    nextPoint.y,
                ),
                color = lineColor,
                strokeWidth = lineStrokeWidth.dp,
            )
        }

        // The dot's radius is trailingInset, the same margin kept below the upper clamp bound.
        drawScope.drawCircle(
            color = fillColor,
            radius = with(drawScope) { trailingInset.toPx() },
            center = midPoint,
        )

        drawScope.drawCircle(
            color = strokeColor,
            radius = with(drawScope) { trailingInset.toPx() },
            center = midPoint,
            style = Stroke(width = 1 * hairlineWidth),
        )

        val currentPointText = contract.formatCurrentValue
        // Both paints draw the same string at the same origin, the secondary one on top.
        drawScope.drawContext.canvas.nativeCanvas.drawText(
            currentPointText,
            textAreaStarts,
            textY,
            primaryTextPaint,
        )
        drawScope.drawContext.canvas.nativeCanvas.drawText(
            currentPointText,
            textAreaStarts,
            textY,
            secondaryTextPaint,
        )
    }
}
