/*
 * Holds four data colors, each left at defaultColor unless set by name or copy().
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

data class UefaDataColors(
    val data01: Color = defaultColor,
    val data02: Color = defaultColor,
    val data03: Color = defaultColor,
    val data04: Color = defaultColor
)
