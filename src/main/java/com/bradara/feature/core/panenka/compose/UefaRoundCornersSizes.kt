/*
 * Holds corner radii in dp, rising from xs3 at 1 to xl3 at 36, each with a default.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class UefaRoundCornersSizes(
    val xs3: Dp = 1.dp,
    val xs2: Dp = 2.dp,
    val xs: Dp = 4.dp,
    val s: Dp = 8.dp,
    val m: Dp = 10.dp,
    val l: Dp = 14.dp,
    val xl: Dp = 20.dp,
    val xl2: Dp = 26.dp,
    val xl3: Dp = 36.dp,
)
