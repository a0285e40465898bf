/*
 * Draws one column of a scrolling stat graph: a plotted cell on a tinted background that takes the
 * spare height, then a 10 dp gap and one or two 12 sp labels. The item at index is wrapped with
 * maxValue into StatItemContract. It goes to GraphCell with its matching average entry and the
 * colors of its visible neighbours. Those neighbours are found by looking up index among the lazy
 * list's own visible item indexes in listState.
 */
package com.bradara.calmetra.uclfantasy.framework.view.compose

import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.uclfantasy.R

/*
 * One graph column: the plotted cell followed by its labels.
 */
@Composable
fun LazyItemScope.GraphRootItemContent(
    items: List<StatItem>,
    cellWidth: Dp,
    addSecondTextSpace: Boolean,
    maxValue: Float,
    dotColors: List<Color>,
    avgData: List<StatItem>,
    innerCircleColor: Color,
    outerCircleColor: Color,
    textPaint: Paint,
    shadowTextPaint: Paint,
    dashGapPx: Float,
    dashSizePx: Float,
    gradientTop: Color,
    gradientBottom: Color,
    dashColor: Color,
    strokeWidthPx: Float,
    bottomPadding: Float,
    circleSize: Dp,
    lineThickness: Dp,
    avgLineThickness: Dp,
    circleStroke: Dp,
    avgLineColor: Color,
    axisColor: Color,
    listState: LazyListState,
    startColor: Color,
    endColor: Color,
    data: List<StatItem>,
    index: Int,
) {
    // index must be valid for items, or this throws.
    val item = items[index]
    Column(
        modifier = Modifier.fillMaxHeight().width(cellWidth),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the cell all column height left after the spacer and labels, so a
        // column without a bottom label gets a taller cell unless addSecondTextSpace pads it.
        BoxWithConstraints(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(
                        colorResource(R.color.uclfantasy_elevation01),
                        RectangleShape,
                    ),
            propagateMinConstraints = false,
        ) {
            // Position of this item among the currently visible items, or -1.
            val visibleIndex by remember {
                // With derivedStateOf, readers recompose only when the found position changes, not
                // on every scroll-driven layout update.
                derivedStateOf {
                    listState.layoutInfo.visibleItemsInfo
                        .indexOfFirst {
                            it.index == index
                        }
                }
            }
            val statItem = StatItemContract(item, maxValue)
            // Neighbour colors follow the visible position, not the list index: at visibleIndex 0
            // the previous lookup is getOrNull(-1), giving startColor; at visibleIndex 3 with four
            // dotColors, the next lookup is getOrNull(4), giving endColor.
            val previousColor =
                dotColors.getOrNull(
                    visibleIndex - 1,
                ) ?: startColor
            val nextColor =
                dotColors.getOrNull(
                    visibleIndex + 1,
                ) ?: endColor
            // The average entry is matched by id; when none matches, avgItem is null and GraphCell
            // gets no average.
            val avgStatItem =
                avgData.find { it.id == item.id }?.let { stat ->
                    when (index) {
                        // The first column has no predecessor, so its average loses prevValue;
                        // when data has one element this branch wins, and nextValue is kept.
                        0 -> stat.copy(prevValue = null)
                        // This is compared with data's size, not items', so which column counts as
                        // last depends on data.
                        data.size - 1 -> stat.copy(nextValue = null)
                        else -> stat
                    }
                }?.let {
                    StatItemContract(it, maxValue)
                }

            GraphCell(
                statItem = statItem,
                avgItem = avgStatItem,
                innerCircleColor = innerCircleColor,
                outerCircleColor = outerCircleColor,
                prevColor = previousColor,
                nextColor = nextColor,
                textPaint = textPaint,
                shadowTextPaint = shadowTextPaint,
                gapPx = dashGapPx,
                sizePx = dashSizePx,
                gradientTop = gradientTop,
                gradientBottom = gradientBottom,
                dashColor = dashColor,
                strokeWidthPx = strokeWidthPx,
                bottomPadding = bottomPadding,
                circleSize = circleSize,
                lineThickness = lineThickness,
                avgLineThickness = avgLineThickness,
                circleStroke = circleStroke,
                showDropShadow = true,
                averageLineColor = avgLineColor,
                axisColor = axisColor,
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(item.topText, color = colorResource(R.color.uclfantasy_text02), fontSize = 12.sp)
        // There is no else branch, so with no bottom text and addSecondTextSpace false only the
        // top label is drawn.
        when {
            item.bottomText.isNullOrEmpty().not() ->
                Text(
                    item.bottomText.orEmpty(),
                    color = colorResource(R.color.uclfantasy_text03),
                    fontSize = 12.sp,
                )
            // An empty Text still takes one 12 sp line of height, which keeps this column's cell
            // as tall as the cells in columns that show a bottom label.
            addSecondTextSpace ->
                Text(
                    "",
                    color = colorResource(R.color.uclfantasy_text03),
                    fontSize = 12.sp,
                )
        }
    }
}
