/*
 * Holds a background color plus three elevation levels; any level not set stays at defaultColor.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

data class UefaElevationColors(
    val background: Color = defaultColor,
    val elevation01: Color = defaultColor,
    val elevation02: Color = defaultColor,
    val elevation03: Color = defaultColor
)
