/*
 * Draws a ring chart on a Canvas: first a full background circle, then one arc per item laid end
 * to end clockwise, with each sweep taken from the item's percentage. Both draw helpers use the
 * shared strokeWidth, which is in pixels.
 */
package com.bradara.android.core.component.ui.compose.donutchart.basechart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun DonutChartBig(
    dataList: List<DonutChartItemData>,
    modifier: Modifier = Modifier,
    color: Color = UefaTheme.colors.elevation.elevation01,
) {
    Canvas(modifier = modifier.fillMaxWidth(1f).fillMaxHeight(1f)) {
        drawBackgroundRing(color, this)
        // 360/100f is 3.6, so the first segment starts at -86.4 degrees. Compose measures angles
        // clockwise from three o'clock, so -90 is the top and the offset adds one percent's worth
        // of angle.
        var startAngle = -90f + 360/100.toFloat()

        for (i in dataList.indices) {
            // A percentage becomes degrees by multiplying by 3.6, so 25f sweeps 90 degrees. The
            // next line moves the start to the end of that arc.
            drawSegment(dataList[i].color, startAngle, dataList[i].percentage * 3.6F, this)
            startAngle += dataList[i].percentage * 3.6F
        }
    }
}


fun drawBackgroundRing(
    color: Color,
    scope: DrawScope,
) {
    scope.drawCircle(
        brush = SolidColor(color),
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
    )
}

fun drawSegment(
    color: Color,
    startAngle: Float,
    sweepAngle: Float,
    scope: DrawScope,
) {
    val brush = SolidColor(color)
    val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
    scope.drawArc(
        brush = brush,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        style = stroke
    )
}

/**
 * This value is used to define the segment stroke width
 */
val strokeWidth = 8.0F
