package com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall

import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData

/**
 * Represents the data required to display a small donut chart.
 *
 * @property donutChartData The data representing the donut chart.
 * @property displayText The text to be displayed alongside the donut chart.
 *
 */
data class DonutChartSmallData(
    val donutChartData: DonutChartItemData,
    val displayText: String,
)
