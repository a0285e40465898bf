/*
 * Holds what SingleDonutChartRow shows: the caption inside the donut, a label for each side and
 * the chart slices.
 */
package com.bradara.android.core.component.ui.compose.donutchart.singledonutchartrow

import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData

class SingleDonutChartRowData(
    val donutDisplayText: String,
    val leftDisplayText: String,
    val rightDisplayText: String,
    val donutChartData: List<DonutChartItemData>,
)
