package com.bradara.android.core.component.ui.compose.donutchart.basechart

import androidx.compose.ui.graphics.Color

/**
 * Data class representing an item in a donut chart.
 *
 * @property percentage The percentage corresponding to the item.
 * @property color The color associated with the item.
 *
 */
data class DonutChartItemData(
    val percentage: Float,
    val color: Color,
)
