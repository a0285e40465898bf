/*
 * Draws a horizontally scrolling line chart of per-matchday values in Compose, and turns matchday
 * point records into chart items. HistoricalCardComponent sizes the cells from the available width
 * and the item count, then passes everything to GraphRoot. GraphRoot builds the shared paints,
 * restores the scroll position through the caller's callbacks, reports it back, and hands the
 * result to GraphRootContent. GraphCell draws one cell on a clipped canvas; each cell paints the
 * halves of the lines and fills that reach toward its neighbours' centres, so adjacent cells join
 * at their shared edge. The private draw helpers take the DrawScope explicitly and run in a fixed
 * order, so later calls paint over earlier ones.
 */
package com.bradara.calmetra.weurofantasy.framework.view.compose

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.MDPoints
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx

import kotlin.random.Random

/**
 * Minimum cell width: HistoricalCardComponent never lets cellWidth fall below it, and GraphRoot's
 * default cellWidth is 3 less (57).
 */
private val defaultCellWidth = 60f

/**
 * Draws one cell: a dot for dataContract's current value, lines and gradient fills toward its
 * previous and next neighbours, dashed comparison lines for nextContract when hasComparison is
 * set, the label above the dot, and baseline segments. Values are mapped by calculateY, which
 * clamps them to 0..1. strokeWidth, rightInset, dashOn and dashOff are raw pixel floats, while
 * radii and line widths are Dp values converted inside the canvas.
 */
@Composable
fun BoxWithConstraintsScope.GraphCell(
    dataContract: StatItemContract,
    nextContract: StatItemContract?,
    innerCircleColor: Color,
    outerCircleColor : Color,
    lineEndColor : Color,
    lineStartColor: Color,
    textPaint: Paint,
    shadowTextPaint : Paint,
    dashOff : Float,
    dashOn: Float,
    gradientStartColor : Color,
    gradientEndColor : Color,
    verticalLineColor : Color,
    strokeWidth: Float,
    rightInset: Float,
    circleRadius: Dp,
    lineStrokeWidth: Dp,
    comparisonStrokeWidth: Dp,
    ringInset : Dp,
    hasComparison : Boolean,
    comparisonLineColor: Color,
    horizontalLineColor: Color
    ) {
    val density = LocalDensity.current

    // These sizes come from the BoxWithConstraints maximum constraints, not from the canvas, so
    // the label is centred within maxWidth.
    val graphHeight = density.run { maxHeight.toPx() }
    val graphWidth = density.run { maxWidth.toPx() }

    // Each value animates with the default tween from its last target whenever the contract
    // changes; on first composition it starts at the target, so nothing animates at first.
    val current = animateFloatAsState(dataContract.currentValue, tween())
    val previous = animateFloatAsState(dataContract.previousValue, tween())
    val next = animateFloatAsState(dataContract.nextValue, tween())

    // Without a nextContract these animate toward 0f; they are only drawn when hasComparison is
    // set and nextContract is non-null.
    val comparisonCurrent = animateFloatAsState(nextContract?.currentValue ?: 0f, tween())
    val comparisonPrevious = animateFloatAsState(nextContract?.previousValue ?: 0f, tween())
    val comparisonNext = animateFloatAsState(nextContract?.nextValue ?: 0f, tween())

    // Measured again whenever the label changes, so centring uses the current text's width.
    val textBounds = remember(dataContract.text) { Rect().apply { textPaint.getTextBounds(dataContract.text, 0, dataContract.text.length, this) } }

    // Remembered without a key, so it is computed once from the paint's ascent-to-descent height
    // plus getPx(2). It serves both as the gap above the dot and, doubled, as the room reserved at
    // the top of the plot.
    val textHeight = remember {
        val fontMetrics = textPaint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        textHeight + getPx(2)
    }

    // clipToBounds keeps the lines and fills, which reach half a cell past each edge to the
    // neighbours' centres, inside this cell.
    val canvasModifier = Modifier.fillMaxSize(fraction = 1f)
        .clipToBounds()

    Canvas(modifier = canvasModifier) {
        // The plot spans y from topPadding to graphDrawableSize. rightInset is taken off the
        // bottom and added to the top reserve, which also holds two label heights so a label above
        // a top dot stays visible. Example: graphHeight 200, rightInset 10, textHeight 15 gives
        // graphDrawableSize 190 and topPadding 40.
        val graphDrawableSize = graphHeight - rightInset
        val topPadding = textHeight * 2 + rightInset

        val ringRadius = circleRadius - ringInset

        val currentY = calculateY(current.value, topPadding, graphDrawableSize)
        val previousY = calculateY(previous.value, topPadding, graphDrawableSize)
        val nextY = calculateY(next.value, topPadding, graphDrawableSize)

        val comparisionCurrentY = calculateY(comparisonCurrent.value, topPadding, graphDrawableSize)
        val comparisionPreviousY = calculateY(comparisonPrevious.value, topPadding, graphDrawableSize)
        val comparisionNextY = calculateY(comparisonNext.value, topPadding, graphDrawableSize)

        // Lowest allowed dot centre, one circle radius above the plot bottom, so the whole dot
        // stays inside the plot.
        val maxLimit = graphDrawableSize - circleRadius.toPx()

        // coerceAtLeast runs before coerceAtMost, so if maxLimit were ever below topPadding,
        // maxLimit would win. drawLeftLine and drawRightLine clamp the neighbour ends the same
        // way, so the segments meet the neighbouring dots.
        val circleCenter = Offset(center.x, currentY.coerceAtLeast(topPadding).coerceAtMost(maxLimit))
        val comparisionCircleCenter = Offset(center.x, comparisionCurrentY.coerceAtLeast(topPadding).coerceAtMost(maxLimit))

        // textX is the left edge for a left-aligned paint, found from the measured bounds width.
        // textY is a baseline placed textHeight plus getPx(3) above the dot centre.
        val textX = (graphWidth - textBounds.width()) / 2
        val textY = circleCenter.y - textHeight - getPx(3)

        // Fills come first, so the vertical line, the lines, the dots and the label all paint over
        // them.
        if (dataContract.hasNext) {
            drawRightGradient(this, circleCenter.y, nextY.coerceAtLeast(topPadding).coerceAtMost(maxLimit), gradientStartColor, gradientEndColor)
        }
        if (dataContract.hasPrevious) {
            drawLeftGradient(this, gradientStartColor, gradientEndColor, previousY.coerceAtLeast(topPadding).coerceAtMost(maxLimit), circleCenter.y)
        }
        // Middle cells get a dashed drop line from the dot to the bottom; the first and last cells
        // get a solid one. drawVerticalLine clamps currentY itself.
        if (dataContract.hasPrevious && dataContract.hasNext) {
            drawVerticalLine(this, verticalLineColor, currentY, topPadding, graphDrawableSize, graphHeight, strokeWidth, dashOn, dashOff, true)
        } else {
            drawVerticalLine(this, verticalLineColor, currentY, topPadding, graphDrawableSize, graphHeight, strokeWidth, 0f, 0f, false)
        }

        // One dash effect is shared by both comparison segments, with dashOn and dashOff as pixel
        // lengths.
        val dashEffect = PathEffect.dashPathEffect(floatArrayOf(dashOn, dashOff))

        // Draw comparison lines
        if (hasComparison && nextContract != null && nextContract.hasPrevious) {
            // Comparison segments are drawn before the main lines, so main lines cover them where
            // they cross; they use a single flat colour with round caps.
            drawLeftLine(
                scope = this,
                startColor = comparisonLineColor,
                endColor = comparisonLineColor,
                y = comparisionPreviousY,
                topPadding = topPadding,
                graphDrawableSize = graphDrawableSize,
                circleRadius = circleRadius,
                circleCenter = comparisionCircleCenter,
                strokeWidth = comparisonStrokeWidth,
                pathEffect = dashEffect,
                cap = StrokeCap.Round
            )
        }

        if (hasComparison && nextContract != null && nextContract.hasNext) {
            drawRightLine(
                scope = this,
                startColor = comparisonLineColor,
                endColor = comparisonLineColor,
                circleCenter = comparisionCircleCenter,
                y = comparisionNextY,
                topPadding = topPadding,
                graphDrawableSize = graphDrawableSize,
                circleRadius = circleRadius,
                strokeWidth = comparisonStrokeWidth,
                pathEffect = dashEffect,
                cap = StrokeCap.Round
            )
        }

        // Draw main lines
        if (dataContract.hasPrevious) {
            // Main lines use square caps and no path effect, which are the helper defaults.
            drawLeftLine(
                scope = this,
                startColor = lineStartColor,
                endColor = lineEndColor,
                y = previousY,
                topPadding = topPadding,
                graphDrawableSize = graphDrawableSize,
                circleRadius = circleRadius,
                circleCenter = circleCenter,
                strokeWidth = lineStrokeWidth
            )
        }
        if (dataContract.hasNext) {
            drawRightLine(
                scope = this,
                startColor = lineStartColor,
                endColor = lineEndColor,
                circleCenter = circleCenter,
                y = nextY,
                topPadding = topPadding,
                graphDrawableSize = graphDrawableSize,
                circleRadius = circleRadius,
                strokeWidth = lineStrokeWidth,
            )
        }

        // The dot is drawn after every line, so it covers the line ends at its centre; the label
        // is drawn last above it.
        drawCircles(this, circleRadius, circleCenter, outerCircleColor, innerCircleColor, ringRadius)
        drawTexts(this, dataContract, textX, textY, shadowTextPaint, textPaint)
        // The baseline at graphHeight is drawn only on the half of the cell that has a neighbour,
        // so it stops at the dot's x in the first and last cells.
        if (dataContract.hasNext) {
            drawHorizontalLine(this, horizontalLineColor, graphWidth / 2, graphWidth, graphHeight, strokeWidth)
        }
        if (dataContract.hasPrevious) {
            drawHorizontalLine(this, horizontalLineColor, 0f, graphWidth / 2, graphHeight, strokeWidth)
        }
    }
}

/**
 * Sets up shared chart state: it restores the list position from getScrollState, converts Dp sizes
 * to pixels, builds the label paints and the colour ramp, and lays out GraphRootContent in a
 * padded box. One effect positions the list when cellWidth or the item count changes; the other
 * reports the position to onScroll whenever scrolling stops.
 */
@Composable
private fun GraphRoot(
    data: List<StatItem>,
    avgData: List<StatItem>,
    cellWidth: Float = defaultCellWidth - 3,
    currentColor: Color = colorResource(id = R.color.weurofantasy_data01),
    previousColor: Color = colorResource(id = R.color.weurofantasy_data02),
    textStyle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight(600)),
    gridColor: Color = colorResource(id = R.color.weurofantasy_elevation03),
    axisColor: Color = colorResource(id = R.color.weurofantasy_elevation01),
    dotRadius: Dp = 4.dp,
    labelOffset: Dp = 6.dp,
    lineStrokeWidth: Dp = 1.dp,
    lineColor: Color = colorResource(id = R.color.weurofantasy_ui02),
    labelStrokeWidth: Dp = 3.5.dp,
    dotStrokeWidth: Dp = 3.dp,
    dashOn: Dp = 2.dp,
    dashOff: Dp = 2.dp,
    cellInset: Dp = dimensionResource(id = R.dimen.weurofantasy_spacing_8),
    cellBorderColor: Color = colorResource(id = R.color.weurofantasy_elevation01),
    textColor: Color = colorResource(id = R.color.weurofantasy_text01),
    topPadding: Dp = 20.dp,
    bottomPadding: Dp = 10.dp,
    dotColor: Color = colorResource(id = R.color.weurofantasy_data01),
    ringColor: Color = colorResource(id = R.color.weurofantasy_elevation01),
    labelColor: Color = colorResource(id = R.color.weurofantasy_data04),
    strokeColor: Color = colorResource(id = R.color.weurofantasy_ui02),
    onScroll: (firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) -> Unit,
    getScrollState: () -> Triple<Int, Int, Boolean>
) {

    val density = LocalDensity.current

    // getScrollState runs on every recomposition, but rememberLazyListState uses only the first
    // index and offset it receives. The third flag tells the initial-scroll effect whether a
    // position was saved.
    val initialScroll = getScrollState()
    val state = rememberLazyListState(
        initialScroll.first,
        initialScroll.second
    )
    val isScrolled = initialScroll.third

    // True when any item has a non-empty bottomText; it is recomputed only when data changes.
    val hasScrollLabel = remember(data) {
        data.any { element ->
            !element.bottomText.isNullOrEmpty()
        }
    }

    // Recomputed whenever data or avgData changes. maxOf throws if data and avgData are both
    // empty.
    val maxNumber = remember(data, avgData) {
        (data + avgData).maxOf { it.currentValue }
    }

    // Remembered without keys, so the ramp is built once from the visible item count at first
    // composition and is not rebuilt as more items come into view.
    val cellColors = remember {
        calcColors(state.layoutInfo.visibleItemsInfo.size, currentColor.toArgb(), previousColor.toArgb())
    }

    val labelOffsetInPx = density.run { labelOffset.toPx() }
    val dotRadiusInPx = density.run { dotRadius.toPx() }
    val lineStrokeWidthInPx = density.run { lineStrokeWidth.toPx() }
    val cellInsetInPx = density.run { cellInset.toPx() }

    // The pixel size is recomputed on each recomposition, but the paints below are remembered
    // without keys. Only the first size, colour and weight are therefore applied.
    val textPaintTextSize = density.run { textStyle.fontSize.toPx() }
    val textPaint = remember {
        Paint().apply {
            color = textColor.toArgb()
            textAlign = Paint.Align.LEFT
            textSize = textPaintTextSize
            isAntiAlias = true
            // Only FontWeight.Bold (700) selects the bold typeface. The default style's
            // FontWeight(600) falls through to Typeface.DEFAULT.
            typeface = when (textStyle.fontWeight) {
                FontWeight.Bold -> Typeface.DEFAULT_BOLD
                else -> Typeface.DEFAULT
            }
        }
    }

    // This is the halo behind each label: border colour, text 10 px larger, blurred with radius
    // 10. drawTexts paints it at the same origin before the real text.
    val textShadowPaint = remember {
        Paint().apply {
            color = cellBorderColor.toArgb()
            textAlign = Paint.Align.LEFT
            textSize = textPaintTextSize + 10
            isAntiAlias = true
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }
    }

    // Reading this in composition means that each start or stop of a scroll recomposes and
    // restarts the effect keyed on it.
    val isScrolling = state.isScrollInProgress


    Box(modifier = Modifier
        .fillMaxSize(fraction = 1f)
        .padding(top = topPadding, bottom = bottomPadding)) {

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize(fraction = 1f),
            propagateMinConstraints = false
        ) {

            GraphRootContent(
                scrollState = state,
                data = data,
                cellWidth = cellWidth,
                cellColors = cellColors,
                currentColor = currentColor,
                previousColor = previousColor,
                avgData = avgData,
                ringColor = ringColor,
                dotColor = dotColor,
                textPaint = textPaint,
                textShadowPaint = textShadowPaint,
                labelOffsetInPx = labelOffsetInPx,
                dotRadiusInPx = dotRadiusInPx,
                gridColor = gridColor,
                axisColor = axisColor,
                lineColor = lineColor,
                lineStrokeWidthInPx = lineStrokeWidthInPx,
                cellInsetInPx = cellInsetInPx,
                labelStrokeWidth = labelStrokeWidth,
                dotStrokeWidth = dotStrokeWidth,
                dashOn = dashOn,
                dashOff = dashOff,
                strokeColor = strokeColor,
                hasScrollLabel = hasScrollLabel,
                maxNumber = maxNumber
            )

        }

        // The key is a list compared by content, so an equal new list does not restart the effect.
        // It runs on first composition and whenever cellWidth or the item count changes.
        LaunchedEffect(key1 = listOf(cellWidth, data.size)) {
            // Positions the list when no scroll was saved or there are at most five items;
            // otherwise the restored position is kept. Example: the preview reports a saved scroll
            // but has three items, so it is still reset.
            if (isScrolled.not() || (data.size <= 5)) {
                Logger.i("Scrolling to initial state")
                // Up to five items scroll to the first item, offset by a fraction of cellWidth
                // that shrinks as more cells share the width. Example: three items with cellWidth
                // 132 give getPx(36.96). Zero or one item gives offset 0.
                if (data.size in 0..5) {
                    val scrollStateOffset: Float = when (data.size) {
                        2 -> getPx(cellWidth * 0.38f)
                        3 -> getPx(cellWidth * 0.28f)
                        4 -> getPx(cellWidth * 0.20f)
                        5 -> getPx(cellWidth * 0.08f)
                        else -> 0f
                    }
                    state.scrollToItem(0, scrollStateOffset.toInt())
                } else {
                    // Reached only with more than five items and no saved position; it shows the
                    // last item.
                    state.scrollToItem(data.size - 1)
                }
            }
        }

        // Restarts each time isScrolling flips and reports only when scrolling is not in progress.
        // That means once on first composition and once at the end of every scroll, never during
        // one.
        LaunchedEffect(key1 = isScrolling) {
            if (!state.isScrollInProgress) {
                onScroll(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
        }

    }
}

/**
 * Public entry point: a full-width, fixed-height card with a background, whose cell width is
 * derived here. data must be non-empty, because width.div(data.size) is Int division and throws
 * ArithmeticException for 0.
 */
@Composable
fun HistoricalCardComponent(
    modifier: Modifier = Modifier,
    width: Int,
    data: List<StatItem>,
    avgData: List<StatItem>,
    onScrollChanged: (firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) -> Unit,
    getScrollState: () -> Triple<Int, Int, Boolean>
) {
    Box(
        modifier
            .fillMaxWidth(1f)
            .height(dimensionResource(id = R.dimen.weurofantasy_chart_height))
            .background(
                color = colorResource(id = R.color.weurofantasy_elevation01),
                shape = RectangleShape
            )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(fraction = 1f)
        ) {

            // Recomputed only when the size or width changes. Six or more items get width/5 each,
            // so about five cells show and the rest scroll. Fewer items get width/size plus a
            // bonus of 1.3 down to 0.25 times (minCellWidth/size), so the cells together exceed
            // width. The result never drops below defaultCellWidth and is truncated to Int.
            val cellWidth = remember(data.size, width) {

                val minCellWidth = width.div(data.size)

                (when {
                    // Examples at width 320: eight items give 64. Three items give minCellWidth
                    // 106; 106/3 is 35 by Int division, and 35*0.75 + 106 = 132.25, giving 132.
                    // Two items give 80*1.3 + 160 = 264. One item gives 400. Ten items at width
                    // 250 give 50, raised to 60.
                    data.size >= 6 -> (width.div(5)).toFloat()
                    data.size == 2 -> ((minCellWidth.div(data.size) * 1.3f) + minCellWidth)
                    data.size == 3 -> ((minCellWidth.div(data.size) * 0.75f) + minCellWidth)
                    data.size == 4 -> ((minCellWidth.div(data.size) * 0.45f) + minCellWidth)
                    else -> ((minCellWidth.div(data.size) * 0.25f) + minCellWidth)
                }).coerceAtLeast(defaultCellWidth).toInt()

            }

            // Both ramp ends use the same colour, so calcColors yields a single tone. A thicker
            // label stroke, a longer dash gap and tighter paddings replace GraphRoot's defaults.
            GraphRoot(
                data = data,
                avgData = avgData,
                cellWidth = cellWidth.toFloat(),
                currentColor = colorResource(id = R.color.weurofantasy_data03),
                previousColor = colorResource(id = R.color.weurofantasy_data03),

                gridColor = colorResource(id = R.color.weurofantasy_elevation01),
                axisColor = colorResource(id = R.color.weurofantasy_elevation02),
                labelStrokeWidth = 6.5.dp,
                dashOff = 2.5.dp,
                topPadding = 10.dp,
                bottomPadding = 6.dp,
                onScroll = onScrollChanged,
                getScrollState = getScrollState
            )

        }

    }
}


/**
 * Builds three matchdays labelled "MD1", "MD2" and "MD9" through the store-free converter, at a
 * fixed width of 320.
 */
@Preview
@Composable
fun PreviewHistoricalCardComponent() {

    val defData = listOf(
        MDPoints(1, 45f),
        MDPoints(2, 48f),
        MDPoints(9, 10f),
    )

    val avgData = listOf(
        MDPoints(1, 44f),
        MDPoints(2, 48f),
        MDPoints(9, 12f),
    )

    val data = defData.toStatItems()
    val avgDataMains = avgData.toStatItems()

    HistoricalCardComponent(
        width = 320,
        data = data,
        avgData = avgDataMains,
        onScrollChanged = { _, _ -> },
        getScrollState = { Triple(1, 1, true) }
    )
}

/**
 * Step fractions are (index+1)/size, so the first colour is already part of the way toward
 * endColor and the last is exactly endColor. Example: size 4 gives 0.25, 0.5, 0.75 and 1.0. With
 * size 0, factor is infinite but repeat runs zero times, giving an empty list.
 */
private fun calcColors(size: Int, startColor: Int, endColor: Int): List<Color> {

    val colorSet = mutableListOf<Color>()
    val factor : Float = 1f / size
    repeat(size) { index ->
        colorSet.add(Color(ColorConv.interpolateColor(startColor, endColor, (index + 1) * factor)))
    }
    return colorSet
}

/**
 * Linear map from a value to a y coordinate: 0 lands on topPadding and 1 lands on
 * graphDrawableSize.
 */
internal fun calculateY(currentValue: Float, topPadding: Float, graphDrawableSize: Float): Float {
    val normalizedCurrent = currentValue.coerceIn(0f, 1f) // Ensure values are within [0, 1]
    val yRange = graphDrawableSize - topPadding // This is the usable drawing height
    // Example: topPadding 40, graphDrawableSize 190, value 0.25 gives yRange 150; 150*0.75 =
    // 112.5, and 190 - 112.5 = 77.5.
    return graphDrawableSize - (yRange * (1 - normalizedCurrent))
}

/**
 * Drops a line at the cell's centre x from the clamped currentY to graphHeight. dashOn and dashOff
 * are ignored unless isDrawDash is set.
 */
private fun drawVerticalLine(
    scope: DrawScope,
    verticalLineColor: Color,
    currentY: Float,
    topPadding: Float,
    graphDrawableSize: Float,
    graphHeight: Float,
    strokeWidth: Float,
    dashOn: Float,
    dashOff: Float,
    isDrawDash: Boolean
) {
    scope.drawLine(
        color = verticalLineColor,
        start = Offset(
            x = scope.center.x,
            y = currentY.coerceAtLeast(topPadding).coerceAtMost(graphDrawableSize)
        ),
        end = Offset(
            x = scope.center.x,
            y = graphHeight
        ),
        strokeWidth = strokeWidth,
        pathEffect = if (isDrawDash) {
            PathEffect.dashPathEffect(floatArrayOf(dashOn, dashOff))
        } else {
            null
        }
    )
}
/**
 * Outlines a region from the bottom centre up to the dot, diagonally to the next cell's centre at
 * 1.5 widths, then down to the bottom-right corner; filling closes it back to the start.
 * GraphCell's clipping keeps only the part inside this cell.
 */
private fun drawRightGradient(
    scope: DrawScope,
    centerY: Float,
    y: Float,
    gradientStartColor : Color,
    gradientEndColor : Color,
) {
    val end = scope.size.width
    val bottom = scope.size.height
    val gradientRightPath = Path()

    // Start from bottom center
    gradientRightPath.moveTo(end / 2, bottom)

    // Vertical line up to the circle center
    gradientRightPath.lineTo(end / 2, centerY)

    // Diagonal to the next cell's value
    gradientRightPath.lineTo(end * 1.5f, y)

    // Down to the bottom right
    gradientRightPath.lineTo(end, bottom)

    // Move to bottom center again
    gradientRightPath.moveTo(end / 2, bottom)
    // The start colour is at the top and the end colour at the bottom.
    val gradient = Brush.verticalGradient(
        listOf(
            gradientStartColor,
            gradientEndColor
        )
    )
    scope.drawPath(gradientRightPath, gradient)
}
/**
 * Mirror of drawRightGradient: from the bottom-left corner to the previous cell's centre at minus
 * half a width, across to the dot, down, and closed.
 */
private fun drawLeftGradient(
    scope: DrawScope,
    gradientStartColor : Color,
    gradientEndColor : Color,
    previousY : Float,
    centerY : Float
) {
    val end = scope.size.width
    val bottom = scope.size.height
    val gradientPath = Path()
    gradientPath.moveTo(0f, bottom)
    gradientPath.lineTo(y = previousY, x = -(end / 2))
    gradientPath.lineTo(y = centerY, x = end / 2)
    gradientPath.lineTo(y = bottom, x = end / 2)
    gradientPath.lineTo(y = bottom, x = 0f)

    gradientPath.close() // Close the path to create a filled area

    val gradient = Brush.verticalGradient(
        listOf(gradientStartColor, gradientEndColor)
    )

    scope.drawPath(gradientPath, gradient)
}
/**
 * Both gradient stops share one colour, so the line is drawn in a single solid colour.
 */
private fun drawHorizontalLine(
    scope: DrawScope,
    horizontalLineColor: Color,
    startX: Float,
    endX: Float,
    y: Float,
    strokeWidth: Float,
) {

    val gradient = Brush.linearGradient(
        listOf(horizontalLineColor, horizontalLineColor)
    )

    scope.drawLine(
        brush = gradient,
        start = Offset(startX, y),
        end = Offset(endX, y),
        strokeWidth = strokeWidth
    )

}
/**
 * The far end sits at minus center.x, which is the previous cell's centre in this cell's
 * coordinates. The neighbour draws the same segment from its own side, and clipping makes the two
 * halves meet at the shared edge. Its y is clamped like the dot's.
 */
private fun drawLeftLine(
    scope: DrawScope,
    startColor : Color,
    endColor : Color,
    y : Float,
    topPadding : Float,
    graphDrawableSize : Float,
    circleRadius : Dp,
    circleCenter : Offset,
    strokeWidth : Dp,
    pathEffect : PathEffect? = null,
    cap : StrokeCap = StrokeCap.Square
) {
    val gradient = Brush.linearGradient(listOf(startColor, endColor))
    scope.drawLine(
        brush = gradient,
        start = circleCenter,
        end = Offset(-scope.center.x, y.coerceAtLeast(topPadding).coerceAtMost(graphDrawableSize - scope.run { circleRadius.toPx() })),
        strokeWidth = scope.run { strokeWidth.toPx() },
        cap = cap,
        pathEffect = pathEffect
    )
}
/**
 * The far end at center.x*3, or 1.5 widths, is the next cell's centre; as with drawLeftLine, each
 * cell draws the segment and keeps only its own half.
 */
private fun drawRightLine(
    scope : DrawScope,
    startColor : Color,
    endColor : Color,
    circleCenter : Offset,
    y : Float,
    topPadding : Float,
    graphDrawableSize : Float,
    circleRadius : Dp,
    strokeWidth : Dp,
    pathEffect : PathEffect? = null,
    cap : StrokeCap = StrokeCap.Square
) {

    val gradient = Brush.linearGradient(listOf(startColor, endColor))
    scope.drawLine(
        brush = gradient,
        start = Offset(scope.center.x*3, y.coerceAtLeast(topPadding).coerceAtMost(graphDrawableSize - scope.run { circleRadius.toPx() })),
        end = circleCenter,
        strokeWidth = scope.run { strokeWidth.toPx() },
        cap = cap,
        pathEffect = pathEffect
    )
}
/**
 * Draws through the native canvas with an android Paint, where textY is the baseline and textX is
 * positioned according to the paint's alignment.
 */
fun DrawScope.drawText(text: String, textX: Float, textY: Float, textPaint : Paint) {
    drawContext.canvas.nativeCanvas.drawText(text, textX, textY, textPaint)
}
/**
 * The blurred shadow goes first so the sharp text sits on top of its halo.
 */
private fun drawTexts(scope : DrawScope, contract: StatItemContract, textX : Float, textY : Float, shadowPaint: Paint, textPaint: Paint) {
    scope.drawText(contract.text, textX, textY, shadowPaint)
    scope.drawText(contract.text, textX, textY, textPaint)
}
/**
 * The inner circle of ringRadius is drawn over the outer one at the same centre, leaving a ring
 * ringInset wide in outerCircleColor.
 */
private fun drawCircles(scope: DrawScope, circleRadius: Dp, circleCenter: Offset, outerCircleColor: Color, innerCircleColor : Color, ringRadius : Dp) {
    scope.drawCircle(color = outerCircleColor, radius = scope.run { circleRadius.toPx() }, center = circleCenter)
    scope.drawCircle(color = innerCircleColor, radius = scope.run { ringRadius.toPx() }, center = circleCenter)
}

/**
 * Draws the content first, then two gradient rects over it: along y by default, or along x when
 * horizontal is set. The trailing arguments default to the reverse of the leading ones, so both
 * ends fade alike. Widths are in draw-scope pixels.
 */
fun Modifier.fadingEdge(
    leadingStart: Color = Color.Transparent,
    leadingEnd: Color = Color.Black,
    leadingWidth: Float = 60f,
    horizontal: Boolean = false,
    trailingStart: Color = leadingEnd,
    trailingEnd: Color = leadingStart,
    trailingWidth: Float = leadingWidth
) = then(
    Modifier.drawWithContent {
        val leadingGradient = listOf(leadingStart, leadingEnd)
        val trailingGradient = listOf(trailingStart, trailingEnd)
        drawContent()
        if (!horizontal) {
            drawRect(brush = Brush.verticalGradient(leadingGradient, startY = 0.0f, endY = leadingWidth))
            drawRect(brush = Brush.verticalGradient(trailingGradient, startY = size.height - trailingWidth, endY = size.height))
        } else {
            drawRect(brush = Brush.horizontalGradient(leadingGradient, startX = 0.0f, endX = leadingWidth))
            drawRect(brush = Brush.horizontalGradient(trailingGradient, startX = size.width - trailingWidth, endX = size.width))
        }
    }
)

/**
 * Builds count items with random whole values from minValue up to, but not including, maxValue;
 * Random.nextInt throws if maxValue is not above minValue. Each item gets id -1 and labels from
 * the translations "md1" to "mdN".
 */
fun getRandomHistoricalCardData(
    count: Int = 5,
    minValue: Int = 0,
    maxValue: Int = 100,
    store: Store
): ArrayList<StatItem> {

    val dataList = arrayListOf<StatItem>()

    val randomValues = ArrayList<Float>(count).apply {
        repeat(count) {
            add(Random.nextInt(minValue, maxValue).toFloat())
        }
    }

    // previousIndex is the list position; index is both the one-based key number and the next
    // position. getOrNull yields null before the first item and after the last.
    randomValues.forEachIndexed { previousIndex, currentFloat ->

        val index = previousIndex + 1

        // The part before the first "-" becomes the first text and the part after it the second. A
        // missing part becomes "", and any parts beyond the second are dropped.
        val text = store.getTranslation("md$index").split("-")

        val item = StatItem(
            -1,
            randomValues.getOrNull(previousIndex - 1),
            currentFloat,
            randomValues.getOrNull(index),
            text.getOrElse(0) { "" },
            text.getOrElse(1) { "" }
        )
        dataList.add(item)
    }
    return dataList
}

/**
 * Labels are looked up by each record's md number, while neighbour values follow list position, so
 * list order decides what counts as previous and next.
 */
fun List<MDPoints>.toStatItems(store: Store) : List<StatItem> {
    val initialRecords = this.mapIndexed { previousIndex, record ->

        val index = previousIndex + 1

        val text = store.getTranslation("md${record.md}").split("-")

        StatItem(
            record.md,
            this.getOrNull(previousIndex - 1)?.points,
            record.points,
            this.getOrNull(index)?.points,
            text.getOrElse(0) { "" },
            text.getOrElse(1) { "" }
        )
    }

    return initialRecords
}

/**
 * Same as the store version, but the label is "MD" followed by the md number and the second text
 * is empty.
 */
fun List<MDPoints>.toStatItems() : List<StatItem> {
    val initialRecords = this.mapIndexed { previousIndex, record ->

        val index = previousIndex + 1

        StatItem(
            record.md,
            this.getOrNull(previousIndex - 1)?.points,
            record.points,
            this.getOrNull(index)?.points,
            "MD${record.md}",
            ""
        )
    }

    return initialRecords
}
