package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.animations.AnimatedFloatValues
import com.bradara.android.core.component.ui.compose.animations.defaultEasing
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBig

@Composable
fun AnimatedDonutChartBig(
    dataList: List<DonutChartItemData>,
    valueDisplayText: String,
    displayString: String
) {
    // Each slice percentage animates to its target over 300 ms. animatedValues is indexed like
    // dataList, so colours stay paired with their slices by position.
    AnimatedFloatValues(
        endValues = dataList.map { it.percentage },
        durationMillis = 300,
        easing = defaultEasing,
        content = { animatedValues ->
            DonutChartBig(
                donutSlicesModels = dataList.mapIndexed { index, donutChartItem ->
                    DonutChartItemData(donutChartItem.color, animatedValues[index])
                },
                valueDisplayText = valueDisplayText,
                displayString = displayString,
            )
        }
    )
}
