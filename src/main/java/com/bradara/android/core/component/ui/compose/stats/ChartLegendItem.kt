/*
 * Pairs one donut slice's share and color with its legend label and value text.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.ui.graphics.Color

data class ChartLegendItem(
    val percentage: Float,
    val color: Color,
    val displayText: String,
    val displayValue: String,
)
