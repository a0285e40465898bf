/*
 * Holds the text size scale in sp, falling from xl4 at 48 to xs3 at 8, with a default for each
 * step.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * navigationBar sits outside that scale and equals l at 20.
 */
data class UefaFontSizes(
    val xl4: TextUnit = 48.sp,
    val xl3: TextUnit = 40.sp,
    val xl2: TextUnit = 32.sp,
    val xl: TextUnit = 24.sp,
    val l: TextUnit = 20.sp,
    val m: TextUnit = 16.sp,
    val s: TextUnit = 14.sp,
    val xs: TextUnit = 12.sp,
    val xs2: TextUnit = 10.sp,
    val xs3: TextUnit = 8.sp,
    val navigationBar: TextUnit = 20.sp,
)
