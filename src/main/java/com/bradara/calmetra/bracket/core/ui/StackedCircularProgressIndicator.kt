/*
 * Draws a ring of colored arcs on top of a full-circle track, with each arc's length set by its
 * value, and grows the arcs from nothing to full length over 500 ms after first composition.
 * Non-positive values are dropped, and the rest are scaled down if needed so they fit in 360
 * degrees. Arcs are drawn clockwise from the top, inside a canvas that is inset so the stroke is
 * not clipped.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SegmentedCircularProgressIndicator(
    values: Array<Pair<Float, Color>>,
    trackColor: Color = Theme.colors.neutral.ui01,
) {
    val density = LocalDensity.current
    // Zero and negative entries are removed here, so they draw nothing and get no gap; the result
    // is recomputed only when a different values array is passed.
    val segments = remember(values) { values.filter { it.first > 0f } }
    var isExpanded by remember { mutableStateOf(false) }
    // Goes from 0 to 1 once LaunchedEffect sets isExpanded, and scales both each arc's sweep and
    // how far the start angle advances.
    val animationProgress by
        animateFloatAsState(
            targetValue = if (isExpanded) 1f else 0f,
            animationSpec = tween(durationMillis = 500),
            label = "expandAnimation",
        )

    val strokeWidth = remember { with(density) { 3.5.dp.toPx() } }
    val halfStroke = remember { strokeWidth / 2 }

    // With more than one segment every arc is trimmed at both ends, so the round caps of neighbors
    // do not overlap; a single segment gets no trimming.
    val hasOverlap =
        remember(values) {
            segments.size > 1
        }

    // scales the segments down when their sum exceeds a full circle
    val normalizedValues =
        remember(values) {
            val total = segments.map { it.first }.sum()
            // For values 0.8 and 0.6 the sum is 1.4, so the factor is about 0.714 and the sweeps
            // become about 205.7 and 154.3 degrees, which together make a full circle.
            if (total <= 1f) 1f else 1f / total
        }

    LaunchedEffect(Unit) { isExpanded = true }

    Canvas(modifier = Modifier.fillMaxSize()) {
        val segmentCount = segments.size

        // --- key step: shrink the drawing area by half the stroke plus one pixel on each side ---
        val insetAmount = strokeWidth / 2 + 1
        // After this inset, size reflects the smaller area, so a stroke centered on radius
        // size.width / 2 stays inside the canvas.
        drawContext.transform.inset(
            left = insetAmount,
            top = insetAmount,
            right = insetAmount,
            bottom = insetAmount,
        )

        // The finally block removes the inset even if drawing throws.
        try {
            drawCircle(
                color = trackColor,
                radius = size.width / 2,
                style = Stroke(width = strokeWidth),
            )

            // half the stroke width expressed as an angle on the drawn radius
            val halfStrokeAngle =
                Math.toDegrees((halfStroke / (size.width / 2)).toDouble()).toFloat()

            // segments start at the top of the circle
            var currentAngle = 270f

            segments.forEachIndexed { index, (value, color) ->
                val sweepAngle = value * 360f * normalizedValues
                val prevGap =
                    when {
                        index == 0 && !hasOverlap -> 0f
                        else -> halfStrokeAngle
                    }
                val nextGap = if (index == segmentCount - 1 && !hasOverlap) 0f else halfStrokeAngle
                // Held at zero when a segment's sweep is smaller than its two gaps.
                val baseSweep = (sweepAngle - prevGap - nextGap).coerceAtLeast(0f)
                // For a 100 degree sweep with 5 degree gaps, the base is 90 degrees, and at half
                // progress 45 degrees are drawn.
                val animatedSweep = baseSweep * animationProgress

                drawArc(
                    color = color,
                    startAngle = currentAngle + prevGap,
                    sweepAngle = animatedSweep,
                    useCenter = false,
                    size = Size(size.width, size.height),
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                )
                // The start angle advances by the untrimmed sweep, so the gaps fall inside each
                // segment's own share of the circle.
                currentAngle += sweepAngle * animationProgress
            }
        } finally {
            // --- restore previous transform ---
            drawContext.transform.inset(
                left = -insetAmount,
                top = -insetAmount,
                right = -insetAmount,
                bottom = -insetAmount,
            )
        }
    }
}

@Preview
@Composable
private fun SegmentedCircularProgressIndicatorPrev() {
    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .padding(16.dp)
            .size(88.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The two values add up to 0.45, so no scaling happens and the arcs cover 108 and 54
        // degrees, leaving 198 degrees of white track showing.
        SegmentedCircularProgressIndicator(
            values =
                arrayOf(
                    Pair(0.3f, Color.Gray),
                    Pair(0.15f, Color.LightGray),
                ),
            trackColor = Color.White,
        )
    }
}
