/*
 * Holds one horizontal bar's label, shown value, fill percentage and optional icon.
 */
package com.bradara.android.core.component.ui.compose.stats

data class HorizontalBarChartItem(
    val label: String,
    val valueDisplayString: String,
    val percentageValue: Float,
    val icon: Int?,
)
