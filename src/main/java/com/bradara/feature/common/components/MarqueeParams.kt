/*
 * Marquee settings: period is milliseconds per container width scrolled, and spacing is the pixel
 * gap between copies, with null taken as zero.
 */
package com.bradara.feature.common.components

import androidx.compose.animation.core.Easing
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection

data class MarqueeParams(
    val period: Int = 9000,
    val spacing: Int? = 0,
    val gradientEnabled: Boolean = false,
    val gradientEdgeColor: Color,
    val direction: LayoutDirection,
    val easing: Easing
)
