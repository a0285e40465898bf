/*
 * Holds the three row strings and the optional left and right bar items; null bar items are not
 * drawn.
 */
package com.bradara.android.core.component.ui.compose.listvalues.horizontaltwovaluerow

import com.bradara.android.core.component.ui.compose.bars.BarItem

data class HorizontalTwoValueRowData(
    val leftText: String,
    val middleText: String,
    val rightText: String,
    val barItemLeft: BarItem?,
    val barItemRight: BarItem?
)
