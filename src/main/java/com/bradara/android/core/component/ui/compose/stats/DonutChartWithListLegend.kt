/*
 * Draws a big donut chart with a legend inside a Box. Each ChartLegendItem supplies both a slice,
 * from its percentage and color, and a legend row with its text, color dot and start-aligned
 * value; the LabelValueItem's value and label become the chart's texts.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle.DonutChartSubtitle
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle.DonutChartSubtitleData
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData

@Composable
fun DonutChartWithListLegend(
    modifier: Modifier,
    item: LabelValueItem,
    donutSlicesModels: ArrayList<ChartLegendItem>
) {
    // An empty list draws nothing, not even the Box, so the modifier is never applied.
    if (donutSlicesModels.isEmpty()) {
        return
    }

    val donutChartBigData = DonutChartBigData(
        donutSlicesModels.map { DonutChartItemData(percentage = it.percentage, color = it.color) },
        valueDisplayText = item.value,
        displayText = item.label
    )

    val donutChartSubtitleData = DonutChartSubtitleData(
        donutChartBigData,
        listSubtitles = ArrayList(donutSlicesModels.map {
            SingleDataRowData(
                text = it.displayText,
                circleColor = it.color,
                rightText = it.displayValue,
                textAlignment = TextAlign.Start,
            )
        })
    )

    Box(modifier) {
        DonutChartSubtitle(data = donutChartSubtitleData)
    }
}
