/*
 * Holds the display values for one labelled data row with a bar.
 */
package com.bradara.android.core.component.ui.compose.listvalues

import androidx.compose.ui.graphics.painter.Painter

import com.bradara.android.core.component.ui.compose.bars.BarItem

/**
 * Only text, valueText and barItem are required.
 */
data class HorizontalCompleteDataRowData(
    val text: String,
    val valueText: String,
    val barItem: BarItem,
    val maxValueText: String? = null,
    val icon: Painter? = null,
)
