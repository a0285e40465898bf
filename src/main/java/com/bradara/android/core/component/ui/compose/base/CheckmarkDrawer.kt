/*
 * Draws a round checkbox-style indicator into a DrawScope: a circle outline in borderColor, a
 * filled circle in fillColor, and a checkmark whose drawn length follows progress. The colors and
 * progress are State objects read on each draw, so every draw uses their latest values. The path
 * objects come from drawingCache and are reset on every call, so repeated draws reuse them instead
 * of building new ones.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap

internal class CheckmarkDrawer(
        private val drawingCache: CheckDrawingCache,
        private val borderColor: State<Color>,
        private val fillColor: State<Color>,
        private val checkColor: State<Color>,
        private val progress: State<Float>,
    ) : (DrawScope) -> Unit {
        override fun invoke(scope: DrawScope) {
            val strokeWidthPx = with(scope) { CheckStrokeWidth.toPx() }
            // Background
            scope.drawCircle(
                color = borderColor.value,
                radius = with(scope) { CornerRadius.toPx() },
                style = Stroke(
                    width = strokeWidthPx,
                ),
            )

            // Drawn after the outline with the same radius, so the fill covers the inner half of
            // the stroke; both circles use the scope's center by default.
            scope.drawCircle(
                color = fillColor.value,
                radius = with(scope) { CornerRadius.toPx() },
                style = Fill,
            )

            // Checkmark

            val color: Color = checkColor.value
            val drawFraction: Float = progress.value
            val stroke = Stroke(
                width = strokeWidthPx,
                cap = StrokeCap.Round,
            )

            with(scope) {
                val width = size.width

                // Both coordinates scale with width only, so the mark keeps its shape even when
                // height differs; at a width of 100 px the points are (22.5, 45), (42.5, 67) and
                // (77.5, 30).
                drawingCache.checkPath.apply {
                    reset()
                    moveTo(0.225f * width, 0.45f * width)
                    lineTo(0.425f * width, 0.67f * width)
                    lineTo(0.775f * width, 0.3f * width)
                }

                val pathMeasure = drawingCache.pathMeasure.apply {
                    setPath(drawingCache.checkPath, false)
                }

                // Copies only the first drawFraction of the path's length: 0 gives an empty path,
                // 0.5 draws about half the mark starting from the left end, and 1 draws the whole
                // check.
                drawingCache.pathToDraw.apply {
                    reset()
                    pathMeasure.getSegment(0f, pathMeasure.length * drawFraction, this, true)
                }

                drawPath(
                    path = drawingCache.pathToDraw,
                    color = color,
                    style = stroke,
                )
            }
        }
    }
