package com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.animations.AnimatedFloatValues
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigContent
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRow
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * This function implements the layout a Donut Chart with subtitles
 * @param data The data for the component
 */
@Composable
internal fun DonutChartSubtitle(
    data: DonutChartSubtitleData
) {
    // Validate that subtitles' size is the same as the donut chart's data list size
    require(data.donutChartData.dataList.size == data.listSubtitles.size) {
        "Make sure donut chart data size is the same as the size of the subtitles list."
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // If the list has at least one percentage that is different from zero then animate the percentages values
        if (data.donutChartData.dataList.any { donutChartPiaData -> donutChartPiaData.percentage != 0f }) {
            // Runs only when some slice is non-zero. animatedValues is read by index into
            // dataList, so it follows the order and length of the percentages passed in. Each
            // frame rebuilds the chart data, keeping the centre texts and each slice's colour.
            AnimatedFloatValues(
                raw = data.donutChartData.dataList.map { donutChartPie -> donutChartPie.percentage },
                durationMillis = 1000,
                easing = easing
            ) { animatedValues ->
                DonutChartBigContent(
                    data = DonutChartBigData(
                        valueDisplayText = data.donutChartData.valueDisplayText,
                        displayText = data.donutChartData.displayText,
                        dataList = ArrayList(data.donutChartData.dataList.mapIndexed { index, donutChartPie ->
                            DonutChartItemData(
                                percentage = animatedValues[index],
                                color = donutChartPie.color
                            )
                        })
                    )
                )
            }
        } else {
            // When every percentage is zero there is nothing to animate, so the chart is drawn
            // once from the given data inside a fixed 120.dp box.
            Box(
                modifier = Modifier
                    .size(120.dp),
                contentAlignment = Alignment.TopStart
            ) {
                DonutChartBigContent(
                    data = data.donutChartData
                )
            }
        }
        // Padding on an empty Spacer sets its size, so the gap between the chart and the subtitles
        // is twice the medium spacing.
        Spacer(modifier = Modifier.padding(UefaTheme.sizes.spacing.m))
        // Subtitles sit to the right of the chart. The require above keeps their count equal to
        // the number of slices.
        SubtitlesColumn(
            listSubtitles = data.listSubtitles
        )
    }
}

/**
 * This function implements a column to contain all single data row components
 * @param listSubtitles List of subtitles
 */
@Composable
private fun SubtitlesColumn(
    listSubtitles: ArrayList<SingleDataRowData>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            listSubtitles.forEachIndexed { index, singleDataRowData ->
                Column(
                    modifier = Modifier
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        SingleDataRow(
                            modifier = Modifier.height(48.dp),
                            data = singleDataRowData
                        )
                        if (index != listSubtitles.lastIndex) {
                            // Dividers go only between rows. For example, three subtitles give
                            // three 48.dp rows and two dividers.
                            Divider()
                        }
                    }
                )
            }
        }
    )
}
