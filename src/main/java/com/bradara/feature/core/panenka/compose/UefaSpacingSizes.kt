/*
 * Spacing scale for Compose layouts, from zero up to 72dp; every step has a default, so a plain
 * instance gives the standard scale.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class UefaSpacingSizes(
    val xs3: Dp = 2.dp,
    val xs2: Dp = 4.dp,
    val xs: Dp = 8.dp,
    val s: Dp = 12.dp,
    val m: Dp = 16.dp,
    val l: Dp = 24.dp,
    val xl: Dp = 32.dp,
    val xl2: Dp = 48.dp,
    val xl3: Dp = 72.dp,
    val zero: Dp = 0.dp,
)
