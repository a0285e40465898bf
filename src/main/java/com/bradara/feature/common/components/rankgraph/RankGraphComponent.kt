/*
 * Draws a rank chart in Compose: RankGraph puts a header above GraphRoot. GraphRoot turns each
 * GraphItemData into either a placeholder contract (no current value) or an ItemContract that
 * carries the list-wide maximum and the rank type. The contracts are laid out in a reversed
 * LazyRow, so the first item sits at the far end, and each cell's width is the measured row width
 * divided by the item count. Each cell passes its box constraints, the colors and the two shared
 * Paint objects to RankGraphItem. RankGraphItem maps the current, previous and next values to
 * animated fractions of the cell height and hands drawing to RankGraphCanvasDrawer, or draws only
 * a vertical grid line for placeholders.
 */
package com.bradara.feature.common.components.rankgraph

import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle

/**
 * Draws one graph cell on a Canvas that fills the cell and clips to it. All sizes come from the
 * enclosing BoxWithConstraints, converted to pixels, so the caller must run it inside that scope.
 */
@Composable
private fun RankGraphItem(
    boxWithConstraintsScope: BoxWithConstraintsScope,
    itemContract: BaseItemContract,
    rankType: RankType,
    lineColor: Color,
    fillColor: Color,
    dotColor: Color,
    labelColor: Color,
    strokeWidth: Float,
    paint: Paint,
    outlinePaint: Paint,
    topOffset: Float,
    endOffset: Float,
) {
    // The density receiver converts the constraint Dp values to pixels and is also handed to the
    // drawer as this@with.
    with(LocalDensity.current) {
        val widthContainer = boxWithConstraintsScope.maxWidth.toPx()
        val heightContainer = boxWithConstraintsScope.maxHeight.toPx()

        // Placeholders carry no label, so their text is empty.
        val text: String = when (itemContract) {
            is EmptyItemContract -> ""
            is ItemContract -> itemContract.formatCurrentValue
        }

        // Pixel bounds of the label as the given paint renders it; remember has no key, so this is
        // measured once, when the cell is first composed.
        val rect = remember { Rect().apply { paint.getTextBounds(text, 0, text.length, this) } }

        // A placeholder cell draws only the full-height grid line at its right edge.
        if (itemContract is EmptyItemContract) {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds(),
            ) {
                drawGraphLine(
                    color = labelColor,
                    endY = heightContainer,
                    strokeWidth = strokeWidth,
                    scope = this,
                )
            }
        } else {
            // The exhaustive when above means anything that is not EmptyItemContract is an
            // ItemContract here.
            val item = (itemContract as ItemContract).item

            val currentValue = item.currentValue?.toFloat()
            // Y position as a fraction of the cell height, measured from the top. LOWER_VALUE_TOP
            // reduces to v / (max + 1) and HIGHER_VALUE_TOP to 1 - v / (max + 1). The +1 keeps a
            // value equal to max off the edge and avoids dividing by zero. For example, with max 9
            // and value 3 the result is 0.3 for LOWER_VALUE_TOP and 0.7 for HIGHER_VALUE_TOP.
            val currentYPercentage: Float? = when (currentValue) {
                null -> null
                else -> when (rankType) {
                    RankType.LOWER_VALUE_TOP -> 1 - (1f - (currentValue / (itemContract.maxValue + 1)))
                    RankType.HIGHER_VALUE_TOP -> 1 - (currentValue / (itemContract.maxValue + 1))
                }
            }

            // Each fraction animates with a default tween only when its target changes between
            // recompositions; on first composition it starts at the target. A missing current
            // value targets 0, the top edge.
            val animatedCurrentY = animateFloatAsState(
                targetValue = currentYPercentage ?: 0f,
                animationSpec = tween(),
            )
            // Neighbour values use the same mapping, and a missing previous or next value counts
            // as 1. With max 9 that gives 0.1 for LOWER_VALUE_TOP and 0.9 for HIGHER_VALUE_TOP.
            val animatedPreviousY = animateFloatAsState(
                targetValue = when (rankType) {
                    RankType.LOWER_VALUE_TOP -> 1 - (1f - ((item.previousValue?.toFloat() ?: 1f) / (itemContract.maxValue + 1)))
                    RankType.HIGHER_VALUE_TOP -> 1 - ((item.previousValue?.toFloat() ?: 1f) / (itemContract.maxValue + 1))
                },
                animationSpec = tween(),
            )
            val animatedNextY = animateFloatAsState(
                targetValue = when (rankType) {
                    RankType.LOWER_VALUE_TOP -> 1 - (1f - ((item.nextValue?.toFloat() ?: 1f) / (itemContract.maxValue + 1)))
                    RankType.HIGHER_VALUE_TOP -> 1 - ((item.nextValue?.toFloat() ?: 1f) / (itemContract.maxValue + 1))
                },
                animationSpec = tween(),
            )

            // Theme spacing passed to the drawer as the label margin.
            val textMargin = UefaTheme.sizes.spacing.s

            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds(),
            ) {
                // The drawer gets every measurement, color and paint the cell needs and is invoked
                // with this DrawScope. topOffset is turned back into Dp, while endOffset goes in
                // as a raw float.
                RankGraphCanvasDrawer(
                    this@with,
                    heightContainer,
                    rect,
                    textMargin,
                    animatedCurrentY,
                    animatedPreviousY,
                    animatedNextY,
                    topOffset.dp,
                    widthContainer,
                    labelColor,
                    strokeWidth,
                    itemContract,
                    dotColor,
                    endOffset,
                    lineColor,
                    fillColor,
                    outlinePaint,
                    paint,
                ).invoke(this)
            }
        }
    }
}

/**
 * Builds the row of cells and owns the state they share: the maximum value, the contract list, the
 * measured row size and the per-cell width.
 */
@Composable
private fun GraphRoot(
    items: List<GraphItemData>,
    rankType: RankType,
    backgroundColor: Color,
    topOffset: Float,
    endOffset: Float,
) {
    val uefaTheme = UefaTheme

    val colors = uefaTheme.colors
    val typography = uefaTheme.typography

    // Colors, fixed sizes and the text style are read from the theme through keyless remember, so
    // each keeps the value from the first composition.
    val lineColor = remember { colors.data.data01 }
    val fillColor = remember { colors.elevation.elevation01 }
    val dotColor = remember { colors.data.data01 }
    val dotStrokeWidth = remember { 1.5.dp }
    val labelColor = remember { colors.neutral.ui03 }
    val bottomHeightData = remember { 5.dp }
    val bottomHeightEmpty = remember { 3.dp }
    val textStyle = remember { typography.xs_130_SystemBold }

    val textColor = remember { colors.neutral.text01 }
    val strokeColor = remember { colors.elevation.elevation02 }

    val context = LocalContext.current
    val density = LocalDensity.current

    // Null current values count as 0, and an empty list gives 0. A zero maximum still divides by 1
    // in the Y formulas. The maximum is recomputed when items change.
    val max = remember(items) { mutableFloatStateOf(items.maxOfOrNull { it.currentValue?.toFloat() ?: 0f } ?: 0f) }

    // Dot stroke width in pixels; for example, 1.5dp at density 2 is 3px. It sets the outline
    // paint's stroke and is also the grid line width.
    val strokeWidthPx = with(density) { dotStrokeWidth.toPx() }
    // The typeface is resolved from the Compose text style so the Android Paint draws labels in
    // the same font.
    val typeface = TextViewStyle.fromTextStyle(context, textStyle).typeface
    val textSizePx = with(density) { (textStyle.fontSize.toPx()) }

    // Android Paint for filled labels, created once and shared by every cell.
    val textPaint = remember {
        Paint().apply {
            color = textColor.toArgb()
            textAlign = Paint.Align.LEFT
            textSize = textSizePx
            setTypeface(typeface)
            isAntiAlias = true
        }
    }

    // Matches textPaint in typeface, size and alignment, but strokes glyph outlines in strokeColor
    // at strokeWidthPx instead of filling them.
    val outlinePaint = remember {
        Paint().apply {
            color = strokeColor.toArgb()
            textAlign = Paint.Align.LEFT
            textSize = textSizePx
            setTypeface(typeface)
            style = Paint.Style.STROKE
            strokeWidth = strokeWidthPx
            isAntiAlias = true
        }
    }

    // Items without a current value become placeholders that draw only the grid line. The list is
    // rebuilt from the items and maxValue whenever items change.
    val rankState = remember(items) {
        mutableStateOf<List<BaseItemContract>>(
            items.map { item ->
                when (item.currentValue) {
                    null -> EmptyItemContract(
                        subtitleLineOne = item.subtitleLineOne,
                        subtitleLineTwo = item.subtitleLineTwo,
                    )

                    else -> ItemContract(
                        item = item,
                        maxValue = max.value,
                        rankType = rankType,
                    )
                }
            },
        )
    }

    // Last size reported by onSizeChanged; null until the row is first measured.
    val measuredSize = remember { mutableStateOf<IntSize?>(null) }

    // Recomputed from the last measured width when the item count changes, since the row size
    // (and so onSizeChanged) may stay the same.
    val listItemHeightState = remember(rankState.value.size) {
        // Holds each cell's width: the measured row width divided by the item count, converted to
        // dp. For example, 1000px over 5 items is 200px per cell. It falls back to 2.dp until a
        // size is known.
        mutableStateOf(measuredSize.value?.let { with(density) { (it.width.toFloat() / rankState.value.size).toDp() } } ?: 2.dp)
    }

    // With exactly five items the offsets become row padding. With more than five they become
    // spacer boxes inside the scrolling content, and with fewer there is no side spacing.
    val padding = PaddingValues(
        start = if (rankState.value.size == 5) topOffset.dp else 0.dp,
        end = if (rankState.value.size == 5) endOffset.dp else 0.dp,
    )

    val listState = rememberLazyListState()
    // reverseLayout puts index 0 at the end of the row. onSizeChanged comes after padding in the
    // chain, so it reports the width inside the padding, and the cells share exactly that width.
    LazyRow(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(padding)
            .onSizeChanged { size ->
                // Splits the measured row width between the graph items
                if (measuredSize.value != size) {
                    // The state is written only on a real size change, so a layout pass with an
                    // unchanged size writes nothing and triggers no recomposition.
                    measuredSize.value = size
                    listItemHeightState.value = with(density) { (size.width.toFloat() / rankState.value.size).toDp() }
                }
            },
        state = listState,
        contentPadding = PaddingValues(
            top = UefaTheme.sizes.spacing.m,
            bottom = UefaTheme.sizes.spacing.l,
        ),
        reverseLayout = true,
    ) {
        // With more than five items, a spacer of width endOffset is emitted with the first item
        // and one of width topOffset with the last, so both scrolled ends keep their side offsets.
        itemsIndexed(rankState.value) { index, itemContract ->
            if (index == 0 && (rankState.value.size > 5)) {
                Box(
                    modifier = Modifier
                        .width(endOffset.dp)
                        .fillMaxHeight(1f),
                )
            }

            // In each cell column, weight(1f) gives the graph box all the height left after the
            // spacer and the subtitles.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(listItemHeightState.value),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(backgroundColor, RectangleShape),
                ) {
                    // bottomHeightData and bottomHeightEmpty go in as raw dp numbers, in the
                    // topOffset and endOffset slots.
                    RankGraphItem(
                        this,
                        itemContract,
                        rankType,
                        lineColor,
                        fillColor,
                        dotColor,
                        labelColor,
                        strokeWidthPx,
                        textPaint,
                        outlinePaint,
                        bottomHeightData.value,
                        bottomHeightEmpty.value,
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Line one always renders, as empty text when null, so every cell keeps a first
                // subtitle row. Line two appears only when it is present.
                Text(
                    text = itemContract.subtitleLineOne ?: "",
                    color = UefaTheme.colors.neutral.text02,
                    style = UefaTheme.typography.xs_130_System,
                )

                itemContract.subtitleLineTwo?.let {
                    Text(
                        text = it,
                        color = UefaTheme.colors.neutral.text03,
                        style = UefaTheme.typography.xs_130_System,
                    )
                }
            }

            if (index == rankState.value.lastIndex && (rankState.value.size > 5)) {
                Box(
                    modifier = Modifier
                        .width(topOffset.dp)
                        .fillMaxHeight(1f),
                )
            }
        }
    }
}

/**
 * Header above the graph. The breakdown variant pads its start by endOffset and its end by
 * topOffset, the same sides the graph row uses.
 */
@Composable
private fun RankGraphHeader(
    endOffset: Float,
    topOffset: Float,
    headerData: BaseRankGraphHeaderData,
) {
    when (headerData) {
        is BreakdownRankHeaderData -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = endOffset.dp,
                        top = UefaTheme.sizes.spacing.s,
                        end = topOffset.dp,
                        bottom = UefaTheme.sizes.spacing.s,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // numberOfYears is both the plural quantity and the format argument, so it picks
                // the plural form and fills in the number.
                Text(
                    modifier = Modifier.wrapContentWidth(),
                    text = pluralStringResource(
                        headerData.titleResId,
                        headerData.numberOfYears,
                        headerData.numberOfYears,
                    ),
                    color = UefaTheme.colors.neutral.text02,
                    maxLines = 1,
                    style = UefaTheme.typography.xs_130_System,
                )

                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))

                // A 1dp rule fills whatever width the title leaves.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(1.dp)
                        .background(
                            color = UefaTheme.colors.neutral.ui03,
                            shape = RectangleShape,
                        ),
                )
            }
        }

        is TitleRankHeaderDataData -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // The title and the action link each take weight 1, so with a cta they split the
                // row in half. Without one the title spans the full width.
                Text(
                    modifier = Modifier.weight(1f),
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.xl_130_SystemBold,
                    text = stringResource(id = headerData.titleResId),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                // The action link appears only when cta is non-null, and tapping it calls
                // cta.onClick.
                headerData.cta?.let { cta ->
                    Spacer(modifier = Modifier.width(width = UefaTheme.sizes.spacing.s))

                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .clickable { cta.onClick() },
                        color = UefaTheme.colors.brand.link,
                        style = UefaTheme.typography.s_130_SystemSemi,
                        text = stringResource(id = cta.textResId),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}

/**
 * Public entry point: a column with a fixed height of 200dp, filled with overlayColor, which also
 * becomes every cell's background. endOffset and topOffset go to GraphRoot in swapped slots, so
 * the graph's start side uses endOffset and its end side uses topOffset, matching the header
 * padding.
 */
@Composable
fun RankGraph(
    modifier: Modifier = Modifier,
    rankType: RankType,
    header: BaseRankGraphHeaderData,
    data: List<GraphItemData>,
    overlayColor: Color = UefaTheme.colors.elevation.elevation01,
    endOffset: Float = 0f,
    topOffset: Float = 0f,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(
                color = overlayColor,
                shape = RectangleShape,
            ),
    ) {
        RankGraphHeader(
            endOffset = endOffset,
            topOffset = topOffset,
            headerData = header,
        )
        GraphRoot(
            items = data,
            rankType = rankType,
            backgroundColor = overlayColor,
            topOffset = endOffset,
            endOffset = topOffset,
        )
    }
}

// Helper function for drawing the curve
fun drawCurve(
    scope: DrawScope,
    start: Offset,
    end: Offset,
    controlPoint1: Offset,
    controlPoint2: Offset,
    color: Color,
    strokeWidth: Dp,
) {
    // Builds a cubic Bézier from start to end, bent by the two control points. The Dp stroke width
    // is converted to pixels with the scope's density.
    val curvePath =
        Path().apply {
            moveTo(start.x, start.y)
            cubicTo(
                controlPoint1.x, controlPoint1.y,
                controlPoint2.x, controlPoint2.y,
                end.x, end.y,
            )
        }

    scope.drawPath(
        path = curvePath,
        color = color,
        style = Stroke(
            width = scope.run { strokeWidth.toPx() },
        ),
    )
}

/**
 * Draws a vertical line at the right edge of the draw area, from the top down to endY. Because x
 * is exactly size.width, half the stroke lies outside the area and is cut off when the canvas
 * clips to its bounds.
 */
fun drawGraphLine(
    color: Color,
    endY: Float,
    strokeWidth: Float,
    scope: DrawScope,
) = with(scope) {
    drawLine(
        color = color,
        start = Offset(size.width, 0f),
        end = Offset(size.width, endY),
        strokeWidth = strokeWidth,
    )
}
