/*
 * Draws a horizontal dashed line across the full available width on a `Canvas` whose height equals
 * the stroke width. By default the dashes and the gaps are both the theme's `xs3` spacing value
 * multiplied by `dpScale`. A caller can pass any other `PathEffect` instead.
 */
package com.bradara.feature.common.components.divider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.dpScale

@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color,
    strokeWidth: Float,
    dashLength: Float = 0f,
    pathEffect: PathEffect = PathEffect.dashPathEffect(
        floatArrayOf(
            UefaTheme.sizes.spacing.xs3.value * dpScale,
            UefaTheme.sizes.spacing.xs3.value * dpScale
        )
    )
) {
    // Because the line is drawn at y = 0, the stroke is centred on the canvas's top edge rather
    // than inside its height.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(strokeWidth.dp),
        onDraw = {
            // dashLength insets the line at both ends; both values are read as dp.
            val inset = dashLength.dp.toPx()
            drawLine(
                color = color,
                start = Offset(inset, 0f),
                end = Offset(size.width - inset, 0f),
                strokeWidth = strokeWidth.dp.toPx(),
                pathEffect = pathEffect,
            )
        }
    )
}
