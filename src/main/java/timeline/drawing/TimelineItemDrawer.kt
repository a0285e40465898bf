/*
 * Paints one row of a vertical timeline rail into a DrawScope, with the shapes chosen by item type
 * and placement. Marker rows delegate to drawTimelineMarker, and at MIDDLE they first draw a
 * rounded line down from the top edge. Gap rows draw a full-height line at MIDDLE, and at LAST a
 * line ending in a filled circle. FIRST gaps and LAST markers draw nothing.
 */
package timeline.drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemPlacement
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemType
import com.bradara.android.core.component.ui.compose.timeline.drawTimelineMarker

/**
 * Despite the Px suffix, the position and size fields are Dp values, converted with toPx on each
 * draw.
 */
class TimelineItemDrawer(
  val itemType: TimelineItemType,
  val placement: TimelineItemPlacement,
  val color: Color,
  val startPx: Dp,
  val widthPx: Dp,
  val markerBottomPaddingPx: Dp,
  val markerTopPaddingPx: Dp,
  val fillColor: Color,
  val markerCornerRadiusPx: Dp,
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    when (itemType) {
      TimelineItemType.MARKER -> {
        when (placement) {
          TimelineItemPlacement.FIRST -> drawTimelineMarker(
            scope,
            color,
            startPx,
            widthPx,
            markerBottomPaddingPx,
            markerTopPaddingPx,
          )

          // The line has the default butt cap, so its end at lineEndY is flat. The arc that
          // follows sweeps 180 degrees clockwise from 0, filling the lower half of a square
          // centred there and rounding that end.
          TimelineItemPlacement.MIDDLE -> {
            with(scope) {
              val circleWidth = widthPx.toPx()
              val halfWidth = circleWidth / 2f
              val circleCenterX = startPx.toPx() + halfWidth
              // For height 100, bottom padding 20 and top padding 10 this gives (100 - 20) / 2 -
              // 10 = 30. A larger top padding can make it negative.
              val lineEndY = (size.height - markerBottomPaddingPx.toPx()) / 2f - markerTopPaddingPx.toPx()

              // Draw line down to the marker
              drawLine(
                color = color,
                start = Offset(circleCenterX, 0f),
                end = Offset(circleCenterX, lineEndY),
                strokeWidth = circleWidth,
              )

              // Round off the line end with a half circle
              drawArc(
                color = color,
                startAngle = 0f,
                sweepAngle = 180f,
                useCenter = false,
                topLeft = Offset(circleCenterX - halfWidth, lineEndY - halfWidth),
                size = Size(circleWidth, circleWidth),
              )
            }
            // Called after the line and arc so that the marker paints over them.
            drawTimelineMarker(
              scope,
              color,
              startPx,
              widthPx,
              markerBottomPaddingPx,
              markerTopPaddingPx,
            )
          }

          TimelineItemPlacement.LAST -> {
            // No drawing needed for last marker
          }
        }
      }

      TimelineItemType.GAP -> when (placement) {
        TimelineItemPlacement.MIDDLE -> {
          with(scope) {
            val strokeWidth = widthPx.toPx()
            val lineX = strokeWidth / 2f + startPx.toPx()

            // Draw gap line
            drawLine(
              color = color,
              start = Offset(lineX, 0f),
              end = Offset(lineX, size.height),
              strokeWidth = strokeWidth,
            )
          }
        }

        TimelineItemPlacement.LAST -> with(scope) {
          val circleWidth = widthPx.toPx()
          val circleCenterX = circleWidth / 2f + startPx.toPx()
          // The line stops at the circle's top edge. For height 60 and radius 6 it ends at 30 - 6
          // = 24.
          val lineHeightWithoutCircle = size.height / 2 - markerCornerRadiusPx.toPx()

          drawLine(
            color = color,
            start = Offset(circleCenterX, 0f),
            end = Offset(circleCenterX, lineHeightWithoutCircle),
            strokeWidth = circleWidth,
          )

          // The circle is drawn after the line, so its fillColor covers the line end beneath it.
          drawCircle(
            color = fillColor,
            radius = markerCornerRadiusPx.toPx(),
            center = Offset(circleCenterX, size.height / 2f),
          )
        }

        TimelineItemPlacement.FIRST -> {
          // No drawing needed for first gap
        }
      }
    }
  }
}
