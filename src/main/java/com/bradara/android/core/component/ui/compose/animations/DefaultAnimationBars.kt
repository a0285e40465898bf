/*
 * Animates the percentages of a donut chart and of bars. Each item's percentage goes to
 * AnimatedFloatValues, and the animated values it returns are copied back into the items by index
 * before drawing.
 */
package com.bradara.android.core.component.ui.compose.animations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.bars.Bars
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartBig
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData

/**
 * Shared by both composables so the donut chart and the bars use the same curve.
 */
val defaultEasing = easing

@Composable
fun animatedDonutChart(
    dataList: List<DonutChartItemData>,
    modifier: Modifier,
    color: Color,
) {
    val rawPercentages = dataList.map { it.percentage }
    // With 4 items, each value moves between 25 and its own percentage, with the target switching
    // every 300 ms, so the chart keeps moving.
    AnimatedFloatValues(
        raw = rawPercentages,
        durationMillis = 300,
        easing = defaultEasing,
    ) { animationValue ->
        val animatedDataList = dataList.mapIndexed { index, data ->
            data.copy(percentage = animationValue[index])
        }
        DonutChartBig(
            dataList = animatedDataList,
            modifier= modifier,
            color = color,
        )
    }
}

@Composable
fun FadeBars(
    dataList: List<BarItem>,
    modifier: Modifier = Modifier,
) {
    if (dataList.any { it.percentage != 0f }) {
        val rawPercentages = dataList.map { it.percentage }
        AnimatedFloatValues(
            raw = rawPercentages,
            durationMillis = 300,
            easing = defaultEasing,
        ) {
            // Indexing works because the animated list has the same size and order as dataList.
            val animatedDataList = dataList.mapIndexed { index, data ->
                data.copy(percentage = it[index])
            }
            Bars(modifier, animatedDataList, false)
        }
    } else {
        // If the list is empty or every percentage is zero, the bars are drawn as given, without
        // animation.
        Bars(modifier, dataList)
    }
}
