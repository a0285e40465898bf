package com.bradara.calmetra.ui.shared.theme.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Rounded corners from xs2 (2dp) to xl3 (32dp). They are corner-based shapes, so they also fill
 * Material's shape slots.
 */
data class Shapes(
    val xs2: RoundedCornerShape = RoundedCornerShape(2.dp),
    val xs: RoundedCornerShape = RoundedCornerShape(4.dp),
    val s: RoundedCornerShape = RoundedCornerShape(8.dp),
    val m: RoundedCornerShape = RoundedCornerShape(12.dp),
    val l: RoundedCornerShape = RoundedCornerShape(16.dp),
    val xl: RoundedCornerShape = RoundedCornerShape(20.dp),
    val xl2: RoundedCornerShape = RoundedCornerShape(24.dp),
    val xl3: RoundedCornerShape = RoundedCornerShape(32.dp),
)
