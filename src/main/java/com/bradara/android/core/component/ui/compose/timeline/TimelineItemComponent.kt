/*
 * Wraps composable content in a Box and paints timeline decoration behind it with a
 * TimelineItemDrawer, after turning each Float parameter into dp. drawTimelineMarker works on its
 * own: it draws a vertical line segment into a given DrawScope and rounds its top with a
 * half-circle cap.
 */
package com.bradara.android.core.component.ui.compose.timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import timeline.drawing.TimelineItemDrawer

/**
 * Defaults draw with the neutral text color in both color slots, a 2dp horizontal offset, 27dp top
 * padding and 4dp bottom padding. A new drawer is built on each recomposition.
 */
@Composable
fun TimelineItem(
    placement: TimelineItemPlacement,
    type: TimelineItemType,
    color: Color = UefaTheme.colors.neutral.text01,
    colorSecondary: Color = UefaTheme.colors.neutral.text01,
    offsetX: Float = 2f,
    radius: Float = 0f,
    paddingTop: Float = 27f,
    paddingBottom: Float = 4f,
    borderRadiusDp: Float = 0f,
    content: @Composable () -> Unit
) {
    // Arguments are passed by position (as dp), so their order must match TimelineItemDrawer's
    // parameters; swapping two Float or two Color values would still compile.
    val timeLineDrawingBlock = TimelineItemDrawer(
        type,
        placement,
        color,
        paddingTop.dp,
        offsetX.dp,
        borderRadiusDp.dp,
        radius.dp,
        colorSecondary,
        paddingBottom.dp,
    )

    // drawBehind paints before the children, so the timeline lies under the content.
    Box(
        Modifier.drawBehind(timeLineDrawingBlock),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

fun drawTimelineMarker(
    scope: DrawScope,
    color: Color,
    offsetX: Dp,
    strokeWidth: Dp,
    paddingTop: Dp,
    paddingBottom: Dp,
) {
    // Centres the stroke on offsetX: a 2dp offset with a 4dp stroke puts the line at 4dp.
    val lineX = with(scope) { offsetX.toPx() + (strokeWidth.toPx() / 2) }
    val strokeWidthPx = with(scope) { strokeWidth.toPx() }
    val paddingTopPx = with(scope) { paddingTop.toPx() }
    val paddingBottomPx = with(scope) { paddingBottom.toPx() }
    val markerBottomY = scope.size.height
    // With height 100px, paddingTop 20px and paddingBottom 4px, the top is 4 + (100 - 80 / 2) =
    // 64px, so the line runs from 64px to the bottom edge.
    val markerTopY = paddingBottomPx + (markerBottomY - (markerBottomY - paddingTopPx) / 2)

    // Main line
    scope.drawLine(
        color,
        start = Offset(lineX, markerTopY),
        end = Offset(lineX, markerBottomY),
        strokeWidth = strokeWidthPx
    )

    // Top circle cap
    scope.drawArc(
        color,
        180f,
        180f,
        useCenter = false,
        topLeft = Offset(x = lineX - strokeWidthPx / 2, y = markerTopY - strokeWidthPx / 2),
        size = Size(strokeWidthPx, strokeWidthPx)
    )
}
