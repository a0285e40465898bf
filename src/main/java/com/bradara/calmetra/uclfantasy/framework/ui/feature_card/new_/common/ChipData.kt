/*
 * Holds a chip's label text, its chip color and label color.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.ui.graphics.Color

data class ChipData(
    val chipLabel: String,
    val chipColor: Color,
    val labelColor: Color
)
