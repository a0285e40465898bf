package com.bradara.android.core.component.ui.compose.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

private val barSpacing: Dp = 3.dp

/**
 * A component which takes in a list of bars in order to build them
 * @param modifier Modifier: the modifier to be applied to the composable
 * @param listBarItem List<BarItem>: the list of bars to be displayed, if any of the bars have a value of 0, it will look
 * as if there is only one bar. If only one bar is sent through instead of a list, then the rest of the width will be filled with the
 * UefaTheme.colors.neutral.barTrack color by default.
 */
@Composable
fun Bars(
    modifier: Modifier = Modifier,
    listBarItem: List<BarItem>,
    showSegments: Boolean = false,
) {
    if (listBarItem.size == 1) {
        SingleBar(modifier, listBarItem.first())
    } else {
        BarRow(modifier, listBarItem, showSegments)
    }
}

@Composable
fun BarSegment(modifier: Modifier, start: Dp, end: Dp, color: Color) {
    // Padding comes before clip and background, so the gap stays transparent and only the colored
    // part is rounded.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(2.5.dp)
            .padding(start = start, end = end)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(
                color = color, shape = RectangleShape
            ),
    )
}

@Composable
fun BarRow(modifier: Modifier, list: List<BarItem>, showSegments: Boolean) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // The empty track shows only when every percentage is exactly zero. Otherwise bars at or
        // below 0.0001 are skipped, since Compose rejects a zero weight.
        if (list.any { it.percentage != 0f }) {
            val firstDrawn = list.indexOfFirst { 0.0001f < it.percentage }
            val lastDrawn = list.indexOfLast { 0.0001f < it.percentage }
            list.forEachIndexed { index, it ->
                if (0.0001f < it.percentage) {
                    // Weights are relative, so 30 and 30 still split the row in half even though
                    // they don't total 100.
                    val weight = it.percentage / 100
                    // Half of the 3.dp gap goes on each inner side, so neighbouring bars sit 3.dp
                    // apart and the outer edges stay flush.
                    val start = if (0 < list.size && index != firstDrawn) barSpacing / 2 else 0.dp
                    val end = if (0 < list.size && index != lastDrawn) barSpacing / 2 else 0.dp
                    BarSegment(
                        modifier = Modifier.weight(weight),
                        start = start,
                        end = end,
                        color = it.color

                    )
                }

            }
        } else {
            val color = UefaTheme.colors.neutral.ui02
            if (showSegments) {
                list.forEachIndexed { index, _ ->
                    val start = if (0 < list.size && index != 0) barSpacing / 2 else 0.dp
                    val end = if (0 < list.size && index != list.size - 1) barSpacing / 2 else 0.dp
                    // Equal weights split the track evenly, with one empty segment per item.
                    BarSegment(modifier = Modifier.weight(0.5f), start = start, end = end, color)
                }
            } else {
                BarSegment(modifier = Modifier.weight(1f), color = color, start = 0.dp, end = 0.dp)
            }
        }
    }
}

@Composable
fun SingleBar(modifier: Modifier, item: BarItem) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // For 30 percent the weights are 0.3 and 0.7. Each weight is floored at 0.0001 because
        // Compose rejects zero, so 0 or 100 still lay out.
        val weight1 = item.percentage / 100
        val weight2 = 1 - weight1
        BarSegment(
            modifier = Modifier.weight(if (weight1 < 0.0001f) 0.0001f else weight1),
            start = 0.dp,
            end = 0.dp,
            color = item.color
        )
        BarSegment(
            modifier = Modifier.weight(if (weight2 < 0.0001f) 0.0001f else weight2),
            color = UefaTheme.colors.neutral.ui02, start = 0.dp, end = 0.dp
        )
    }
}
