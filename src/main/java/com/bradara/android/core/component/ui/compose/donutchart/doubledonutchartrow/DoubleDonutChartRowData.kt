package com.bradara.android.core.component.ui.compose.donutchart.doubledonutchartrow

import com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall.DonutChartSmallData

/**
 * This class represents the data for the Double Donut Chart Row component
 * @param leftDonutChartData The left donut chart data
 * @param rightDonutChartData The right donut chart data
 * @param centerText The text displayed in the center of the row
 */
internal class DoubleDonutChartRowData(
    val leftDonutChartData: DonutChartSmallData,
    val rightDonutChartData: DonutChartSmallData,
    val centerText: String
)
