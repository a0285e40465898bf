/*
 * A bar's share of the width, in percent, and its colour.
 */
package com.bradara.android.core.component.ui.compose.bars

import androidx.compose.ui.graphics.Color

data class BarItem(
    val percentage: Float,
    val color: Color
)
