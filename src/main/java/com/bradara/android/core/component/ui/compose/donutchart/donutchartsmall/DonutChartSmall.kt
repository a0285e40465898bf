package com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
 * Composable function for rendering a small donut chart with associated text.
 *
 * @param data The data required to display a small donut chart, including the donut chart data and the display text.
 *
 */
@Composable
fun DonutChartSmall(data: DonutChartSmallData) {
    // The 2dp padding leaves a 66dp square for the ring and the text.
    Box(
        modifier = Modifier
            .width(DONUT_CHART_SMALL_SIZE.dp)
            .height(DONUT_CHART_SMALL_SIZE.dp)
            .padding(2.dp),
        contentAlignment = Alignment.Center
    ) {
        // One item gives a single segment. The part above its percentage shows the background
        // ring.
        DonutChartBig(
            dataList = listOf(data.donutChartData),
        )
        // One line and the spacing padding keep the text inside the ring at this small size.
        Text(
            text = data.displayText,
            modifier = Modifier
                .wrapContentSize()
                .padding(UefaTheme.sizes.spacing.s),
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = UefaTheme.typography.xs_130_System
        )
    }
}

/**
 * Constant defining the default size of the small donut chart.
 */
private const val DONUT_CHART_SMALL_SIZE = 70
