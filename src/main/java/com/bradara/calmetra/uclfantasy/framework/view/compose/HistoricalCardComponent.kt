/*
 * Draws a horizontally scrolling line chart of per-matchday values, one fixed-width cell per item,
 * with an optional dashed average series. HistoricalCardComponent sizes the cells from the
 * available width and item count. GraphRoot scales both series by their shared maximum and hosts a
 * LazyRow whose scroll position goes out through onScroll and comes back through getScrollState.
 * GraphCell draws one point: its circle, label and guide lines, plus the half of each connecting
 * segment and area fill that falls inside its own bounds, while the neighboring cell draws the
 * other half toward the same coordinates. The remaining helpers build StatItem lists from MDPoints
 * or random values, filling previous and next values from list neighbors, and provide a
 * fading-edge modifier.
 */
package com.bradara.calmetra.uclfantasy.framework.view.compose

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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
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
import androidx.core.graphics.ColorUtils
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.MDPoints
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import kotlin.random.Random

/**
 * The computed cell widths are compared against this value and later converted with .dp, so both
 * use the same unit; no cell is ever narrower than this.
 */
private val defaultCellWidth = 60f // Minimum width of each graph cell in dp

/**
 * Chart card of fixed resource height whose cells grow wider as items get fewer. width is read in
 * the same unit as the cell width (cellWidth.toInt().dp). data and avgData are matched by index,
 * and the caller owns the scroll position, which goes out through onScrollChanged and comes back
 * through getScrollState.
 */
@Composable
fun HistoricalCardComponent(
    modifier: Modifier = Modifier,
    width: Int,
    data: List<StatItem>,
    avgData: List<StatItem>,
    onScrollChanged: (Int, Int) -> Unit,
    getScrollState: () -> Triple<Int, Int, Boolean> // Lambda to get current scroll state
) {
    Box(
        modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.uclfantasy_chart_height))
            .background(colorResource(R.color.uclfantasy_elevation01))
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Calculate cell width based on number of items
            val cellWidth: Number = remember(data.size, width) {
                // Integer division drops the remainder before any scaling: width 320 with 3 items
                // gives 106.
                val baseWidth = width / data.size
                // Worked for width 320: six or more items give 320/5 = 64, so about five cells are
                // visible and the row scrolls. 2 items give 160 + (160/2)*1.3 = 264, 3 give 106 +
                // 35*0.75 = 132, 4 give 80 + 20*0.45 = 89, 5 give 64 + 12*0.25 = 67, and 1 gives
                // 320 + 320*0.25 = 400. The start offset applied in GraphRoot then shifts these
                // wider cells.
                when {
                    // Only this branch yields a Float and the others yield Int, which is why
                    // cellWidth is typed as Number.
                    data.size >= 6 ->
                        (width / 5).toFloat().coerceAtLeast(defaultCellWidth)
                    data.size == 2 -> ((baseWidth / data.size) * 1.3f + baseWidth).coerceAtLeast(defaultCellWidth).toInt()
                    data.size == 3 -> ((baseWidth / data.size) * .75f + baseWidth).coerceAtLeast(defaultCellWidth).toInt()
                    data.size == 4 -> ((baseWidth / data.size) * .45f + baseWidth).coerceAtLeast(defaultCellWidth).toInt()
                    else -> ((baseWidth / data.size) * .25f + baseWidth).coerceAtLeast(defaultCellWidth).toInt()
                }
            }

            // Render the graph
            GraphRoot(
                data = data,
                avgData = avgData,
                cellWidth = cellWidth.toInt().dp, // Dynamically calculated cell width
                lineStartColor = colorResource(R.color.uclfantasy_data04),
                lineEndColor = colorResource(R.color.uclfantasy_data04),
                areaStartColor = colorResource(R.color.uclfantasy_elevation01),
                areaEndColor = colorResource(R.color.uclfantasy_elevation02),
                externalCircleRadius = 6.5.dp,
                circleBorderWidth = 2.5.dp,
                topPadding = 10.dp,
                bottomPadding = 6.dp,
                onScroll = onScrollChanged, // Notify scroll position to parent
                getScrollState = getScrollState // Pass scroll state getter
            )
        }
    }
}

@Composable
@Preview
fun PreviewHistoricalCardComponent() {
    val history = listOf(
        MDPoints(1, 45f),
        MDPoints(2, 48f),
        MDPoints(9, 10f)
    )
    val forecast = listOf(
        MDPoints(1, 44f),
        MDPoints(2, 48f),
        MDPoints(9, 12f)
    )

    // The overload without Store labels the items "MD1", "MD2" and "MD9" and leaves their second
    // string empty.
    val historyStat = history.toStatItems()
    val forecastStat = forecast.toStatItems()
    HistoricalCardComponent(
        width = 320,
        data = historyStat,
        avgData = forecastStat,
        onScrollChanged = { _, _ -> },
        getScrollState = { Triple(1, 1, true) } // Sample scroll state provider
    )
}

/**
 * Hosts the scrollable row of cells and owns the state they share. It holds the common maximum
 * used for scaling, the label paints, the pixel sizes, and the LazyListState seeded from
 * getScrollState. Resource-backed defaults are read during composition, so they follow the current
 * theme resources.
 */
@Composable
private fun GraphRoot(
    data: List<StatItem>,
    avgData: List<StatItem>,
    cellWidth: Dp = 57.dp,
    lineStartColor: Color = colorResource(R.color.uclfantasy_data01),
    lineEndColor: Color = colorResource(R.color.uclfantasy_data02),
    textStyle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight(600)),
    areaStartColor: Color = colorResource(R.color.uclfantasy_elevation03),
    areaEndColor: Color = colorResource(R.color.uclfantasy_elevation01),
    dashLength: Dp = 4.dp,
    dashGap: Dp = 6.dp,
    guideLineWidth: Dp = 1.dp,
    verticalLineColor: Color = colorResource(R.color.uclfantasy_ui02),
    externalCircleRadius: Dp = 3.5.dp,
    lineWidth: Dp = 3.dp,
    avgLineWidth: Dp = 2.dp,
    circleBorderWidth: Dp = 2.dp,
    graphPadding: Dp = dimensionResource(R.dimen.uclfantasy_spacing_8),
    textShadowColor: Color = colorResource(R.color.uclfantasy_elevation01),
    textColor: Color = colorResource(R.color.uclfantasy_text01),
    topPadding: Dp = 20.dp,
    bottomPadding: Dp = 10.dp,
    externalCircleColor: Color = colorResource(R.color.uclfantasy_data01),
    internalCircleColor: Color = colorResource(R.color.uclfantasy_elevation01),
    avgLineColor: Color = colorResource(R.color.uclfantasy_data03),
    bottomLineColor: Color = colorResource(R.color.uclfantasy_ui02),
    onScroll: (Int, Int) -> Unit,
    getScrollState: () -> Triple<Int, Int, Boolean>
) {
    // Determine if any item in the data has a bottom text
    val hasBottomText = remember(data) { data.any { !it.bottomText.isNullOrEmpty() } }

    // Top and bottom padding shrink the height each cell measures, and that height sets the
    // vertical range of every plot.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topPadding, bottom = bottomPadding)
    ) {
        val density = LocalDensity.current
        // Pixel values are converted once here and handed to every cell, so the cells do not
        // convert them again.
        val graphPaddingPx = density.run { graphPadding.toPx() }

        // Read the current scroll state (index, offset, and isScrolled)
        val (scrollIndex, scrollOffset, isScrolled) = getScrollState()

        // Create LazyListState with scroll indices
        val state = rememberLazyListState(scrollIndex, scrollOffset)

        // Highest value of both series, used to scale the values
        val maxValue = remember(avgData, data) { (avgData + data).maxOf { it.currentValue } }

        // Create gradient colors for the lines
        val colors = remember {
            calcColors(
                state.layoutInfo.visibleItemsInfo.size, // Number of visible items
                lineStartColor.toArgb(),
                lineEndColor.toArgb()
            )
        }

        val guideLineWidthPx = density.run { guideLineWidth.toPx() }
        val dashLengthPx = density.run { dashLength.toPx() }
        val dashGapPx = density.run { dashGap.toPx() }
        val textSize = density.run { textStyle.fontSize.toPx() }

        // Remembered without keys, so later changes to textColor, textStyle or density do not
        // reach this Paint. The default weight 600 is not FontWeight.Bold, so it gets the regular
        // typeface; only an exact Bold weight selects DEFAULT_BOLD.
        val textPaint = remember {
            Paint().apply {
                color = textColor.toArgb()
                textAlign = Paint.Align.LEFT
                this.textSize = textSize
                isAntiAlias = true
                typeface = if (textStyle.fontWeight == FontWeight.Bold) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            }
        }

        // Drawn beneath the label in the background color: it is 10 px larger and blurred with
        // radius 10, forming a halo that keeps the label readable over lines and fills. Like
        // textPaint, it is built only once.
        val textShadowPaint = remember {
            Paint().apply {
                color = textShadowColor.toArgb()
                textAlign = Paint.Align.LEFT
                this.textSize = textSize + 10
                isAntiAlias = true
                maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
            }
        }

        // Scales an item's values for drawing: StatItemContract divides them by maxValue, the
        // largest value of either series, and turns them so that calculateY draws them upright.
        fun StatItem.scaled(): StatItemContract = StatItemContract(this, maxValue)

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // fadingEdge paints over the row's ends after the cells are drawn. Scrolling by hand
            // is enabled only with more than five items, matching the width rule that shows about
            // five cells. Shorter lists are positioned only by the LaunchedEffect below.
            LazyRow(
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(
                        startColor = colorResource(R.color.uclfantasy_elevation01),
                        gradientHeight = 30f,
                        isHorizontal = true
                    ),
                state = state,
                userScrollEnabled = data.size > 5
            ) {
                // Index i of avgData pairs with index i of data, so a shorter avgData leaves the
                // later cells without an average point.
                itemsIndexed(data) { index, item ->
                    BoxWithConstraints(
                        modifier = Modifier
                            .width(cellWidth)
                            .fillMaxHeight()
                    ) {
                        // Render each graph cell
                        GraphCell(
                            dataContract = item.scaled(),
                            avgDataContract = avgData.getOrNull(index)?.scaled(),
                            internalCircleColor = internalCircleColor,
                            externalCircleColor = externalCircleColor,
                            lineEndColor = lineEndColor,
                            lineStartColor = lineStartColor,
                            textPaint = textPaint,
                            shadowTextPaint = textShadowPaint,
                            dashGap = dashGapPx,
                            dashLength = dashLengthPx,
                            areaStartColor = areaStartColor,
                            areaEndColor = areaEndColor,
                            verticalLineColor = verticalLineColor,
                            guideLineWidth = guideLineWidthPx,
                            graphPadding = graphPaddingPx,
                            externalCircleRadius = externalCircleRadius,
                            lineWidth = lineWidth,
                            avgLineWidth = avgLineWidth,
                            circleBorderWidth = circleBorderWidth,
                            showAverage = hasBottomText,
                            avgLineColor = avgLineColor,
                            bottomLineColor = bottomLineColor
                        )
                    }
                }
            }
        }
        // Scroll to the initial position unless the user already scrolled a long list
        LaunchedEffect(listOf(cellWidth, data.size)) {
            // isScrolled comes from the caller and is ignored for lists of five or fewer, so those
            // are repositioned every time the effect restarts. The listOf key compares by content,
            // so a restart happens only when the cell width or the item count changes.
            if (!isScrolled || data.size <= 5) {
                Logger.i("Scrolling to initial state")
                if (data.size in 0..5) {
                    // The offset is a fraction of the cell width converted with px: a 132-wide
                    // cell with 3 items scrolls by 132*0.28 ≈ 37 before conversion. With 0 or 1
                    // items the offset is 0.
                    val startPadding = when (data.size) {
                        2 -> (cellWidth.value * 0.38f).px
                        3 -> (cellWidth.value * 0.28f).px
                        4 -> (cellWidth.value * 0.2f).px
                        5 -> (cellWidth.value * 0.08f).px
                        else -> {
                            0f
                        }
                    }
                    state.scrollToItem(0, startPadding.toInt())
                } else {
                    // Long lists that the caller reports as not yet scrolled start at the last
                    // item, so the newest values are visible.
                    state.scrollToItem(data.size - 1)
                }
            }
        }
        // The key flips at each start and end of a scroll. The effect also runs on first
        // composition, when no scroll is in progress, so the initial position is reported at once.
        // The caller stores what onScroll receives and returns it through getScrollState on the
        // next composition.
        LaunchedEffect(state.isScrollInProgress) {
            if (!state.isScrollInProgress) {
                // When scroll stops, record the current index and offset
                val currentIndex = state.firstVisibleItemIndex
                val currentOffset = state.firstVisibleItemScrollOffset
                onScroll(currentIndex, currentOffset)
            }
        }
    }
}

/**
 * Draws one point in a cell whose size comes from BoxWithConstraintsScope. Segments and fills aim
 * at the neighboring cells' centers (x = -width/2 and 1.5*width), and clipToBounds cuts them at
 * this cell's edges. The adjacent cell draws the rest, so the halves meet only when both cells
 * share a width and clamp their values the same way.
 */
@Composable
fun BoxWithConstraintsScope.GraphCell(
    dataContract: StatItemContract,
    avgDataContract: StatItemContract?,
    internalCircleColor: Color,
    externalCircleColor: Color,
    lineEndColor: Color,
    lineStartColor: Color,
    textPaint: Paint,
    shadowTextPaint: Paint,
    dashGap: Float,
    dashLength: Float,
    areaStartColor: Color,
    areaEndColor: Color,
    verticalLineColor: Color,
    guideLineWidth: Float,
    graphPadding: Float,
    externalCircleRadius: Dp,
    lineWidth: Dp,
    avgLineWidth: Dp,
    circleBorderWidth: Dp,
    showAverage: Boolean,
    avgLineColor: Color,
    bottomLineColor: Color
) {
    val density = LocalDensity.current
    // The cell's height and width in pixels, taken from the constraints the cell Box received.
    val maxHeightPx = density.run { maxHeight.toPx() }
    val maxWidthPx = density.run { maxWidth.toPx() }

    // Animate primary line values for smooth transitions
    val scaleCurrent by animateFloatAsState(
        targetValue = dataContract.currentValue,
        animationSpec = tween()
    )
    val scalePrevious by animateFloatAsState(
        targetValue = dataContract.previousValue,
        animationSpec = tween()
    )
    val scaleNext by animateFloatAsState(
        targetValue = dataContract.nextValue,
        animationSpec = tween()
    )

    // Animate average line values for smooth transitions
    val scaleCurrentForecast by animateFloatAsState(
        targetValue = avgDataContract?.currentValue ?: 0f,
        animationSpec = tween()
    )
    // Without an average item every target falls to 0f. That only moves forecast positions,
    // because the average lines are drawn only when the contract is non-null.
    val scalePreviousForecast by animateFloatAsState(
        targetValue = avgDataContract?.previousValue ?: 0f,
        animationSpec = tween()
    )
    val scaleNextForecast by animateFloatAsState(
        targetValue = avgDataContract?.nextValue ?: 0f,
        animationSpec = tween()
    )

    val textBounds = remember(dataContract.text) {
        // Measured again whenever the label changes. Only its width is used, to center the label.
        Rect().also { textPaint.getTextBounds(dataContract.text, 0, dataContract.text.length, it) }
    }
    // Remembered without a key: the line height from ascent to descent plus 2.px of spacing, fixed
    // at first composition.
    val textHeight = remember {
        with(density) {
            val fontMetrics = textPaint.fontMetrics
            (fontMetrics.descent - fontMetrics.ascent) + 2.px
        }
    }

    // Draw line values
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .clipToBounds()
    ) {
        // end is the lowest y a value may take and start the highest, leaving two text heights
        // above the plot for the label. For height 200 px, padding 16 and textHeight 20, start is
        // 56 and end is 184.
        val end = maxHeightPx - graphPadding
        val start = textHeight * 2 + graphPadding
        // With the card's 6.5 dp and 2.5 dp the inner radius is 4 dp, so a 2.5 dp ring stays
        // visible.
        val internalCircleRadius = externalCircleRadius - circleBorderWidth

        // calculateY maps a value of 0 to start and 1 to end, so previous, current and next all
        // share one vertical scale.
        val scaleCurrentPosition = calculateY(scaleCurrent, start, end)
        val scalePreviousPosition = calculateY(scalePrevious, start, end)
        val scaleNextPosition = calculateY(scaleNext, start, end)

        val scaleCurrentForecastPosition =
            calculateY(scaleCurrentForecast, start, end)
        val scalePreviousForecastPosition =
            calculateY(scalePreviousForecast, start, end)
        val scaleNextForecastPosition = calculateY(scaleNextForecast, start, end)

        // Keep the circles between the text area and the bottom padding
        val circleCenter = Offset(
            center.x,
            scaleCurrentPosition.coerceAtLeast(start).coerceAtMost(end - externalCircleRadius.toPx())
        )
        // Clamped like the main circle: the center stays at least one radius above end, so the
        // circle is not cut off at the bottom.
        val forecastCircleCenter = Offset(
            center.x,
            scaleCurrentForecastPosition.coerceAtLeast(start).coerceAtMost(end - externalCircleRadius.toPx())
        )

        // Center the text horizontally above the circle
        val textOffset = (maxWidthPx - textBounds.width()) / 2
        // The baseline sits textHeight plus 3.px above the circle center, so the label rises and
        // falls with the point.
        val textPosition = circleCenter.y - textHeight - 3.px

        // Draw Area Up
        if (dataContract.hasNext) {
            // Fills the area under the segment toward the next point, with the same clamp as the
            // circle, so this half lines up with the next cell's left fill at the shared edge.
            drawRightGradient(
                from = circleCenter.y,
                to = scaleNextPosition.coerceAtLeast(start).coerceAtMost(end - externalCircleRadius.toPx()),
                primaryLineColor = areaStartColor,
                secondaryLineColor = areaEndColor
            )
        }
        // Draw Area Down
        if (dataContract.hasPrevious) {
            // Left half of the fill, from the clamped previous value to this circle, meeting the
            // previous cell's right half at x = 0.
            drawLeftGradient(
                primaryLineColor = areaStartColor,
                secondaryLineColor = areaEndColor,
                from = scalePreviousPosition.coerceAtLeast(start).coerceAtMost(end - externalCircleRadius.toPx()),
                to = circleCenter.y
            )
        }

        // Draw Center Line
        if (dataContract.hasPrevious && dataContract.hasNext) {
            // Points inside the series get a dashed guide down to the cell bottom; the first and
            // last points get a solid one.
            drawVerticalLine(
                color = verticalLineColor,
                height = scaleCurrentPosition,
                start = start,
                end = end,
                bottom = maxHeightPx,
                strokeWidth = guideLineWidth,
                dashLength = dashLength,
                dashGap = dashGap
            )
        } else {
            drawVerticalLine(
                color = verticalLineColor,
                height = scaleCurrentPosition,
                start = start,
                end = end,
                bottom = maxHeightPx,
                strokeWidth = guideLineWidth,
                dashLength = 0f,
                dashGap = 0f,
                isDash = false
            )
        }

        // Draw Average Line
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, dashGap))

        // The average is drawn before the main series, so the main lines and circle cover it. It
        // appears only when some item has bottom text and the average has a neighbor on that side.
        if (showAverage && avgDataContract != null && avgDataContract.hasPrevious) {
            drawLeftLine(
                color = avgLineColor,
                shadowColor = avgLineColor,
                height = scalePreviousForecastPosition,
                start = start,
                end = end,
                circleRadius = externalCircleRadius,
                circleCenter = forecastCircleCenter,
                strokeWidth = avgLineWidth,
                pathEffect = pathEffect,
                cap = StrokeCap.Round
            )
        }
        if (showAverage && avgDataContract != null && avgDataContract.hasNext) {
            drawRightLine(
                color = avgLineColor,
                shadowColor = avgLineColor,
                circleCenter = forecastCircleCenter,
                height = scaleNextForecastPosition,
                start = start,
                end = end,
                circleRadius = externalCircleRadius,
                strokeWidth = avgLineWidth,
                pathEffect = pathEffect,
                cap = StrokeCap.Round
            )
        }

        // Draw Previous Line
        if (dataContract.hasPrevious) {
            // Drawn after the fills and guides and before the circles, so the circle covers the
            // line's end at its center.
            drawLeftLine(
                color = lineStartColor,
                shadowColor = lineEndColor,
                height = scalePreviousPosition,
                start = start,
                end = end,
                circleRadius = externalCircleRadius,
                circleCenter = circleCenter,
                strokeWidth = lineWidth
            )
        }

        // Draw Next Line
        if (dataContract.hasNext) {
            drawRightLine(
                color = lineStartColor,
                shadowColor = lineEndColor,
                circleCenter = circleCenter,
                height = scaleNextPosition,
                start = start,
                end = end,
                circleRadius = externalCircleRadius,
                strokeWidth = lineWidth
            )
        }

        // Draw Circles
        drawCircles(
            externalRadius = externalCircleRadius,
            circleCenter = circleCenter,
            externalCircleColor = externalCircleColor,
            internalCircleColor = internalCircleColor,
            internalRadius = internalCircleRadius
        )

        // Draw Title Texts (Shadow and actual text)
        drawTexts(
            contract = dataContract,
            textOffset = textOffset,
            textPosition = textPosition,
            textShadowPaint = shadowTextPaint,
            textPaint = textPaint
        )

        // Draw Bottom Line
        if (dataContract.hasNext) {
            // The bottom line covers the right half only when a next point exists and the left
            // half only when a previous one exists, so it runs from the first point's center to
            // the last point's center. It sits at y = maxHeightPx, the cell's bottom edge, so the
            // clip cuts away the lower half of its stroke.
            drawHorizontalLine(
                color = bottomLineColor,
                startX = maxWidthPx / 2,
                endX = maxWidthPx,
                y = maxHeightPx,
                strokeWidth = guideLineWidth
            )
        }

        // Draw Bottom Line
        if (dataContract.hasPrevious) {
            drawHorizontalLine(
                color = bottomLineColor,
                startX = 0f,
                endX = maxWidthPx / 2,
                y = maxHeightPx,
                strokeWidth = guideLineWidth
            )
        }
    }
}

/**
 * Clamps value to 0..1 and interpolates linearly, with 0 giving startY and 1 giving endY. For
 * startY 56, endY 184 and value 0.25 it returns 184 - 128*0.75 = 88.
 */
fun calculateY(value: Float, startY: Float, endY: Float): Float {
    return endY - (endY - startY) * (1 - value.coerceIn(0f, 1f))
}

/**
 * Draws a vertical line from the value position down to the bottom of the cell.
 * @param color The color of the line.
 * @param height Y position of the value
 */
private fun DrawScope.drawVerticalLine(
    color: Color,
    height: Float,
    start: Float,
    end: Float,
    bottom: Float,
    strokeWidth: Float,
    dashLength: Float,
    dashGap: Float,
    isDash: Boolean = true
) {
    // Draw the vertical line
    drawLine(
        color = color,
        start = Offset(center.x, height.coerceAtLeast(start).coerceAtMost(end)),
        end = Offset(center.x, bottom),
        strokeWidth = strokeWidth,
        pathEffect = if (isDash) PathEffect.dashPathEffect(
            floatArrayOf(
                dashLength,
                dashGap
            )
        ) else null
    )
}

/**
 * Draws a line from the circle to the left side of the graph.
 */
private fun DrawScope.drawLeftLine(
    color: Color,
    shadowColor: Color,
    height: Float,
    start: Float,
    end: Float,
    circleRadius: Dp,
    circleCenter: Offset,
    strokeWidth: Dp,
    pathEffect: PathEffect? = null,
    cap: StrokeCap = StrokeCap.Square
) {
    // A gradient from color to shadowColor; the card passes the same color for both, so the line
    // looks solid there.
    val shaderBrush = Brush.linearGradient(listOf(color, shadowColor))
    // -center.x is the previous cell's center, half a cell beyond the left edge. The y value is
    // clamped the same way that cell clamps its circle, so the two halves of the segment meet at x
    // = 0.
    drawLine(
        brush = shaderBrush,
        start = circleCenter,
        end = Offset(-center.x, height.coerceAtLeast(start).coerceAtMost(end - circleRadius.toPx())),
        strokeWidth = strokeWidth.toPx(),
        cap = cap,
        pathEffect = pathEffect
    )
}

/**
 * Draws a line from the right side of the graph to the circle.
 */
private fun DrawScope.drawRightLine(
    color: Color,
    shadowColor: Color,
    circleCenter: Offset,
    height: Float,
    start: Float,
    end: Float,
    circleRadius: Dp,
    strokeWidth: Dp,
    pathEffect: PathEffect? = null,
    cap: StrokeCap = StrokeCap.Square
) {
    val shaderBrush = Brush.linearGradient(listOf(color, shadowColor))
    // Three times center.x is one and a half cell widths, which is the next cell's center;
    // clipping cuts the segment at the right edge.
    val endX = center.x * 3
    drawLine(
        brush = shaderBrush,
        start = Offset(endX, height.coerceAtLeast(start).coerceAtMost(end - circleRadius.toPx())),
        end = circleCenter,
        strokeWidth = strokeWidth.toPx(),
        cap = cap,
        pathEffect = pathEffect
    )
}

/**
 * Uses the platform canvas because the labels are styled with android.graphics.Paint rather than
 * Compose text.
 */
fun DrawScope.drawText(text: String, x: Float, y: Float, textPaint: Paint) {
    drawContext.canvas.nativeCanvas.drawText(text, x, y, textPaint)
}

/**
 * Draws the text of the cell, shadow first.
 */
private fun DrawScope.drawTexts(
    contract: StatItemContract,
    textOffset: Float,
    textPosition: Float,
    textShadowPaint: Paint,
    textPaint: Paint
) {
    // The shadow goes first so the blurred, larger halo sits beneath the label text.
    drawText(contract.text, textOffset, textPosition, textShadowPaint)
    drawText(contract.text, textOffset, textPosition, textPaint)
}

private fun DrawScope.drawCircles(
    externalRadius: Dp,
    circleCenter: Offset,
    externalCircleColor: Color,
    internalCircleColor: Color,
    internalRadius: Dp
) {
    // The inner circle is painted over the outer one, leaving a ring of width externalRadius -
    // internalRadius in the outer color.
    drawCircle(
        color = externalCircleColor,
        radius = externalRadius.toPx(),
        center = circleCenter
    )
    // Internal circle
    drawCircle(
        color = internalCircleColor,
        radius = internalRadius.toPx(),
        center = circleCenter
    )
}

private fun DrawScope.drawHorizontalLine(
    color: Color,
    startX: Float,
    endX: Float,
    y: Float,
    strokeWidth: Float
) {
    // A gradient of one color repeated twice, so the line is drawn solid.
    drawLine(
        brush = Brush.linearGradient(
            colors = listOf(
                color,
                color
            )
        ),
        start = Offset(startX, y),
        end = Offset(endX, y),
        strokeWidth = strokeWidth
    )
}

/**
 * Creates a fading edge effect on both ends of the UI component.
 * @param startColor Starting color of the leading gradient.
 * @param endColor Ending color of the leading gradient.
 * @param gradientHeight Length of the leading gradient area.
 * @param isHorizontal Whether the fading edges are on the left and right instead of top and bottom.
 * @param fadeStartColor Starting color of the trailing gradient.
 * @param fadeEndColor Ending color of the trailing gradient.
 * @param fadeHeight Length of the trailing gradient area.
 */
fun Modifier.fadingEdge(
    startColor: Color = Color.White,
    endColor: Color = Color.Transparent,
    gradientHeight: Float = 60f,
    isHorizontal: Boolean = false,
    fadeStartColor: Color = endColor,
    fadeEndColor: Color = startColor,
    fadeHeight: Float = gradientHeight
): Modifier = this.then(
    Modifier.drawWithContent {
        val gradientColors = listOf(startColor, endColor)
        val fadeColors = listOf(fadeStartColor, fadeEndColor)
        // Content is drawn first and the gradient rectangles are painted over it. The edges
        // therefore blend into startColor instead of becoming see-through.
        drawContent()
        if (!isHorizontal) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = gradientColors,
                    startY = 0f,
                    endY = gradientHeight
                )
            )
            drawRect(
                brush = Brush.verticalGradient(
                    colors = fadeColors,
                    startY = size.height - fadeHeight,
                    endY = size.height
                )
            )
        } else {
            // In horizontal mode gradientHeight acts as a width: here it runs from startColor to
            // endColor across the first gradientHeight px from the left.
            drawRect(
                brush = Brush.horizontalGradient(
                    colors = gradientColors,
                    startX = 0f,
                    endX = gradientHeight
                )
            )
            // The trailing edge by default runs from endColor to startColor, mirroring the leading
            // edge on the right.
            drawRect(
                brush = Brush.horizontalGradient(
                    colors = fadeColors,
                    startX = size.width - fadeHeight,
                    endX = size.width
                )
            )
        }
    }
)

/**
 * Random.nextInt(minRange, maxRange) picks values from minRange up to but not including maxRange,
 * and it requires maxRange to be greater than minRange. Positions are labeled from translation
 * keys "md1" through "mdN", and every item gets the id -1.
 */
fun getRandomHistoricalCardData(
    size: Int = 5,
    minRange: Int = 0,
    maxRange: Int = 100,
    store: Store,
): ArrayList<StatItem> {
    val data = ArrayList<StatItem>()
    val values = List(size) { Random.nextInt(minRange, maxRange).toFloat() }
    values.forEachIndexed { index, it ->
        val translation = store.getTranslation("md${index + 1}")
        // split always returns at least one element, so the first part is always present. A
        // translation without "-" gives an empty second string, and any parts after the second are
        // dropped.
        val parts = translation.split("-")
        // The first item has no previous value and the last has no next, so both ends get null.
        val previous = values.getOrNull(index - 1)
        val next = values.getOrNull(index + 1)
        data.add(
            StatItem(
                -1,
                previous,
                it,
                next,
                if (parts.isNotEmpty()) parts[0] else "",
                if (1 < parts.size) parts[1] else ""
            )
        )
    }
    return data
}

/**
 * The translation key comes from the md number, but neighbors come from list position. For md 1,
 * 2, 9, the md 9 item takes md 2's points as its previous value even though 3 to 8 are absent.
 */
fun List<MDPoints>.toStatItems(store: Store): List<StatItem> {
    // Convert the input list of MDPoints to a list of StatItem
    val data = ArrayList<StatItem>(this.size)
    this.forEachIndexed { index, item ->
        val translation = store.getTranslation("md${item.md}")
        val parts = translation.split("-")
        val previous = this.getOrNull(index - 1)?.points
        val next = this.getOrNull(index + 1)?.points
        // Add each MDPoints to the list as a StatItem
        data.add(
            StatItem(
                item.md,
                previous,
                item.points,
                next,
                if (parts.isNotEmpty()) parts[0] else "",
                if (1 < parts.size) parts[1] else ""
            )
        )
    }
    // Return the list of StatItem
    return data
}

/**
 * Same pairing of neighbors by position as the Store overload, but with labels built directly as
 * "MD" plus the md number and an empty second string.
 */
fun List<MDPoints>.toStatItems(): List<StatItem> {
    // Convert the input list of MDPoints to a list of StatItem
    val data = ArrayList<StatItem>(this.size)
    this.forEachIndexed { index, item ->
        val previous = this.getOrNull(index - 1)?.points
        val next = this.getOrNull(index + 1)?.points
        // Add each MDPoints to the list as a StatItem
        data.add(
            StatItem(
                item.md,
                previous,
                item.points,
                next,
                "MD${item.md}",
                ""
            )
        )
    }
    // Return the list of StatItem
    return data
}

/**
 * Builds a polygon from the bottom center up to from, then toward the next cell's center at 1.5
 * widths and height to, then down to the bottom-right corner. A filled path closes itself, and the
 * clip keeps only the region under the line between the center and the right edge.
 */
private fun DrawScope.drawRightGradient(
    from: Float,
    to: Float,
    primaryLineColor: Color,
    secondaryLineColor: Color
) {
    val path = Path()

    // Start at the bottom center
    path.moveTo(size.width / 2, size.height)
    path.lineTo(size.width / 2, from)

    // Draw a line towards the next value
    path.lineTo(size.width * 1.5f, to)
    path.lineTo(size.width, size.height)
    // This moveTo only opens a new empty contour, so the filled shape is still the four-point
    // polygon above.
    path.moveTo(size.width / 2, size.height)
    drawPath(
        path = path,
        brush = Brush.verticalGradient(
            colors = listOf(primaryLineColor, secondaryLineColor)
        )
    )
}

/**
 * Mirror of drawRightGradient: a closed polygon through (0,h), (-w/2,from), (w/2,to) and (w/2,h).
 * Clipping at x = 0 removes the part inside the previous cell.
 */
private fun DrawScope.drawLeftGradient(
    primaryLineColor: Color,
    secondaryLineColor: Color,
    from: Float,
    to: Float
) {
    val path = Path()
    // Start at the bottom left corner
    path.moveTo(0f, size.height)
    path.lineTo(-(size.width / 2), from)

    // Draw a line to the current value
    path.lineTo(size.width / 2, to)
    path.lineTo(size.width / 2, size.height)
    path.lineTo(0f, size.height)
    path.close()
    drawPath(
        path = path,
        brush = Brush.verticalGradient(
            colors = listOf(primaryLineColor, secondaryLineColor)
        )
    )
}

/**
 * Uses fractions i/count for i from 1 to count. For count 4 these are 0.25, 0.5, 0.75 and 1.0, so
 * the last color equals endColor and the first is already a blend. A count of 0 gives an empty
 * list.
 */
private fun calcColors(count: Int, startColor: Int, endColor: Int): List<Color> {
    val colors = mutableListOf<Color>()
    val step = 1f / count
    for (i in 1..count) {
        val fraction = i * step
        val color = ColorUtils.blendARGB(startColor, endColor, fraction)
        colors.add(Color(color))
    }
    return colors
}
