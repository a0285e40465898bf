/*
 * Holds default button and splash dimensions, and copy() can override single values.
 */
package com.bradara.calmetra.ui.shared.theme.core

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Sizes(
    val buttonHeight: Dp = 48.dp,
    val buttonSmallHeight: Dp = 32.dp,
    val buttonBorder: Dp = 1.dp,
    val splashLogoTitleSpacing: Dp = 16.dp,
    val splashTopBias: Float = 0.32f,
    val splashBottomBias: Float = 0.0f,
    val splashSponsorTopBias: Float = 0.09f,
)
