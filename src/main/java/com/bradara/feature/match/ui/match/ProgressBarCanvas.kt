/*
 * Draws a round-capped horizontal line whose length rises, then falls, as progress moves from 0 to
 * totalLength. The length reaches its peak of half of barWidth at the midpoint.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class ProgressBarCanvas(
    private val totalLength: Float,
    private val barWidth: Float,
    private val thickness: Float,
    private val color: Color,
    private val progress: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Up to the midpoint the length is barWidth px × progress/totalLength; after it, barWidth
        // px × (1 − progress/totalLength). With totalLength 100 and barWidth 200 dp, progress 25
        // gives 50 dp, 50 gives 100 dp, and 75 gives 50 dp.
        val currentLength = if (progress.value <= totalLength / 2) {
            (scope.run { barWidth.dp.toPx() } * progress.value) / totalLength
        } else {
            scope.run { barWidth.dp.toPx() } * (1 - progress.value / totalLength)
        }
        scope.drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(currentLength, 0f),
            strokeWidth = scope.run { thickness.dp.toPx() },
            cap = StrokeCap.Round,
            alpha = if (currentLength <= scope.run { 1.dp.toPx() }) 0f else 1f,
        )
    }
}
