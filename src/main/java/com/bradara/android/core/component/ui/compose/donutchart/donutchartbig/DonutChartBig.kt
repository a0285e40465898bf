/*
 * Lays out a fixed 148dp chart with optional centred labels. The base ring chart fills a square
 * Box, and a Column of up to two Texts is stacked over its middle.
 */
package com.bradara.android.core.component.ui.compose.donutchart.donutchartbig

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartBig
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Composable function for displaying the content of a big donut chart.
 *
 * @param data The DonutChartBigData used for configuring the donut chart.
 *
 */
@Composable
fun DonutChartBigContent(data: DonutChartBigData) {
    BoxWithConstraints(
        modifier = Modifier
            .width(DONUT_CHART_BIG_SIZE.dp)
            .height(DONUT_CHART_BIG_SIZE.dp)
            .padding(2.dp)
    ) {
        // Padding is applied before the content is measured, so maxWidth is 148 minus 2 on each
        // side, which is 144dp.
        val size = this.maxWidth

        // Making this Box square keeps the canvas square. The circle and the arcs then share the
        // same bounds and stay round.
        Box(
            modifier = Modifier.size(size),
            contentAlignment = Alignment.Center
        ) {
            // The chart is emitted first, so the Column that follows is drawn on top of it.
            DonutChartBig(dataList = data.dataList)
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each label is added only when it is non-null. If both are null, the Column stays
                // empty and only the ring is shown.
                data.valueDisplayText?.let {
                    Text(
                        text = it,
                        color = UefaTheme.colors.neutral.text01,
                        textAlign = TextAlign.Center,
                        style = UefaTheme.typography.xl_110_SystemBold
                    )
                }
                data.displayText?.let {
                    Text(
                        modifier = Modifier.wrapContentSize(),
                        text = it,
                        color = UefaTheme.colors.neutral.text02,
                        textAlign = TextAlign.Center,
                        style = UefaTheme.typography.xs_130_System
                    )
                }
            }
        }
    }
}

/**
 * Constant defining the default size of the donut chart.
 */
private const val DONUT_CHART_BIG_SIZE = 148
