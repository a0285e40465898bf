/*
 * Draws the connector that joins two feeder slots into one. It is a column of a top spacer, a
 * canvas and a bottom spacer. On the canvas, stubs along the top and bottom edges run to the
 * horizontal centre, vertical lines join them at the middle, one line leaves for the right edge,
 * and a small rounded square marks the joint. Both functions draw the same shapes and differ only
 * in the marker size. The lower colour also paints the outgoing line and the marker.
 */
package com.bradara.feature.match.ui.bracket.view.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun playoffConnector(
    modifier: Modifier,
    triangleHeight: Dp,
    triangleWidth: Dp,
    topPadding: Dp,
    bottomPadding: Dp,
    topLineColor: Color?,
    bottomLineColor: Color?
) {
    // The canvas below is sized width = triangleHeight and height = triangleWidth, so trHeight is
    // the horizontal extent in pixels and trWidth the vertical one. For example, triangleHeight
    // 24.dp at density 2 gives trHeight 48f.
    val trHeight = LocalDensity.current.run {
        triangleHeight.toPx()
    }

    val trWidth = LocalDensity.current.run {
        triangleWidth.toPx()
    }

    // Stroke width shared by all five lines.
    val lineThickness = LocalDensity.current.run {
        2.dp.toPx()
    }

    // Half the marker's side: the marker's top-left sits this far up and left of the joint, so the
    // square is centred on it. At density 2 this is 4px, giving an 8px marker drawn from centre
    // minus 4px.
    val lineThickness2 = LocalDensity.current.run {
        2.dp.toPx()
    }

    // The corner radius equals the whole side of the marker, not half of it.
    val cornerRadiusPx = 2 * lineThickness2
    val cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)

    // Null colours fall back to the theme's neutral ui03 colour, and the two branches can be
    // tinted separately.
    val topLineTriangleColor: Color = topLineColor ?: UefaTheme.colors.neutral.ui03
    val bottomLineTriangleColor: Color = bottomLineColor ?: UefaTheme.colors.neutral.ui03

    Column(modifier = modifier) {

        // animateContentSize animates changes to this spacer's height, so a new topPadding slides
        // the canvas instead of jumping.
        Spacer(modifier = Modifier.animateContentSize().height(topPadding))

        // Horizontal stubs sit half a stroke inside the top and bottom edges, so strokes centred
        // on them stay within the canvas. With a 4px stroke and trWidth 100f, the stubs lie at y
        // 2f and 98f and the branches meet at y 50f.
        Canvas(
            modifier = Modifier.width(triangleHeight).height(triangleWidth),
            onDraw = {
                val centerX = trHeight / 2f
                val centerY = trWidth / 2f

                // Upper branch into the centre
                drawLine(
                    color = topLineTriangleColor,
                    start = Offset(0f, lineThickness / 2f),
                    end = Offset(centerX, lineThickness / 2f),
                    strokeWidth = lineThickness
                )
                drawLine(
                    color = topLineTriangleColor,
                    start = Offset(centerX, lineThickness / 2f),
                    end = Offset(centerX, centerY),
                    strokeWidth = lineThickness
                )

                // Lower branch into the centre
                drawLine(
                    color = bottomLineTriangleColor,
                    start = Offset(0f, trWidth - lineThickness / 2f),
                    end = Offset(centerX, trWidth - lineThickness / 2f),
                    strokeWidth = lineThickness
                )
                drawLine(
                    color = bottomLineTriangleColor,
                    start = Offset(centerX, centerY),
                    end = Offset(centerX, trWidth - lineThickness / 2f),
                    strokeWidth = lineThickness
                )

                // Outgoing line towards the next round
                drawLine(
                    color = bottomLineTriangleColor,
                    start = Offset(centerX, centerY),
                    end = Offset(trHeight, centerY),
                    strokeWidth = lineThickness
                )

                // Joint marker
                drawRoundRect(
                    color = bottomLineTriangleColor,
                    topLeft = Offset(centerX - lineThickness2, centerY - lineThickness2),
                    size = Size(cornerRadiusPx, cornerRadiusPx),
                    cornerRadius = cornerRadius
                )
            }
        )

        // Together with the top spacer, this sets where the canvas sits vertically within the
        // column.
        Spacer(modifier = Modifier.animateContentSize().height(bottomPadding))
    }
}

/**
 * Draws the same shapes as playoffConnector, but the marker is built from 4.dp. At density 2 its
 * half-side is 8px and its side is 16px, twice the other marker, while the lines keep the 2.dp
 * stroke.
 */
@Composable
fun playoffConnectorVariant(
    modifier: Modifier,
    triangleHeight: Dp,
    triangleWidth: Dp,
    topPadding: Dp,
    bottomPadding: Dp,
    topLineColor: Color?,
    bottomLineColor: Color?
) {
    val trHeight = LocalDensity.current.run {
        triangleHeight.toPx()
    }

    val trWidth = LocalDensity.current.run {
        triangleWidth.toPx()
    }

    val lineThickness = LocalDensity.current.run {
        2.dp.toPx()
    }

    // This is the only value that differs from playoffConnector.
    val lineThickness2 = LocalDensity.current.run {
        4.dp.toPx()
    }

    // The side is twice the half-side and the corner radius matches the side, as in the first
    // function.
    val cornerRadiusPx = 2 * lineThickness2
    val cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)

    val topLineTriangleColor: Color = topLineColor ?: UefaTheme.colors.neutral.ui03
    val bottomLineTriangleColor: Color = bottomLineColor ?: UefaTheme.colors.neutral.ui03

    Column(modifier = modifier) {

        Spacer(modifier = Modifier.animateContentSize().height(topPadding))

        Canvas(
            modifier = Modifier.width(triangleHeight).height(triangleWidth),
            onDraw = {
                val centerX = trHeight / 2f
                val centerY = trWidth / 2f

                // Upper branch into the centre
                drawLine(
                    color = topLineTriangleColor,
                    start = Offset(0f, lineThickness / 2f),
                    end = Offset(centerX, lineThickness / 2f),
                    strokeWidth = lineThickness
                )
                drawLine(
                    color = topLineTriangleColor,
                    start = Offset(centerX, lineThickness / 2f),
                    end = Offset(centerX, centerY),
                    strokeWidth = lineThickness
                )

                // Lower branch into the centre
                drawLine(
                    color = bottomLineTriangleColor,
                    start = Offset(0f, trWidth - lineThickness / 2f),
                    end = Offset(centerX, trWidth - lineThickness / 2f),
                    strokeWidth = lineThickness
                )
                drawLine(
                    color = bottomLineTriangleColor,
                    start = Offset(centerX, centerY),
                    end = Offset(centerX, trWidth - lineThickness / 2f),
                    strokeWidth = lineThickness
                )

                // Outgoing line towards the next round
                drawLine(
                    color = bottomLineTriangleColor,
                    start = Offset(centerX, centerY),
                    end = Offset(trHeight, centerY),
                    strokeWidth = lineThickness
                )

                // Joint marker
                drawRoundRect(
                    color = bottomLineTriangleColor,
                    topLeft = Offset(centerX - lineThickness2, centerY - lineThickness2),
                    size = Size(cornerRadiusPx, cornerRadiusPx),
                    cornerRadius = cornerRadius
                )
            }
        )

        Spacer(modifier = Modifier.animateContentSize().height(bottomPadding))
    }
}
