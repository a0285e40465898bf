/*
 * Animates a big donut chart: AnimatedFloatValues tweens every item's percentage over 300 ms with
 * defaultEasing, and content rebuilds DonutChartBigData from the current values while keeping each
 * item's color and the two texts unchanged.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.animations.AnimatedFloatValues
import com.bradara.android.core.component.ui.compose.animations.defaultEasing
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigContent
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData

@Composable
fun AnimatedDonutChartBig(
    dataList: List<DonutChartItemData>,
    valueDisplayText: String,
    displayString: String
) {
    AnimatedFloatValues(
        raw = dataList.map { it.percentage },
        durationMillis = 300,
        easing = defaultEasing,
        content = { animatedValues ->
            DonutChartBigContent(
                DonutChartBigData(
                    dataList = dataList.mapIndexed { index, donutChartItem ->
                        DonutChartItemData(animatedValues[index], donutChartItem.color)
                    },
                    valueDisplayText = valueDisplayText,
                    displayText = displayString,
                )
            )
        }
    )
}
