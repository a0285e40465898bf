package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
    // An empty list renders nothing at all, not even the Box carrying the modifier.
    if (donutSlicesModels.isEmpty()) {
        return
    }

    // The chart centre shows item.value with item.label, and the slices keep the list order.
    val donutChartBigData = DonutChartBigData(
        donutSlicesModels.map { DonutChartItemData(it.color, it.percentage) },
        valueDisplayText = item.value,
        displayString = item.label
    )

    val donutChartSubtitleData = DonutChartSubtitleData(
        donutChartBigData,
        singleDataRowList = donutSlicesModels.map {
            // Each slice becomes one legend row with the same colour, in the same order as the
            // chart slices.
            SingleDataRowData(
                5,
                colorMarker = it.color,
                label = it.displayText,
                value = it.displayValue
            )
        }
    )

    Box(modifier) {
        DonutChartSubtitle(data = donutChartSubtitleData)
    }
}
