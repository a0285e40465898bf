package com.bradara.android.core.component.ui.compose.donutchart.donutchartbig

import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData

/**
 * Data class representing the configuration for a big donut chart.
 *
 * @property dataList List of DonutChartItemData items representing the segments of the donut chart.
 * @property valueDisplayText Optional display text for the value in the center of the donut chart.
 * @property displayText Optional display text for additional information in the center of the donut chart.
 *
 */
data class DonutChartBigData(
    val dataList: List<DonutChartItemData>,
    val valueDisplayText: String?,
    val displayText: String?,
)
