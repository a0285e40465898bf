/*
 * Holds the extra named colors this theme adds beyond the shared palette, plugged in through the
 * Colors.Custom interface.
 */
package com.bradara.calmetra.ui.shared.theme.gh

import androidx.compose.ui.graphics.Color

import com.bradara.calmetra.ui.shared.theme.core.Colors

/**
 * Every property has a fixed default, so Custom() yields the full set and copy() can override
 * single entries.
 */
data class Custom(
    val badge: Color = Color(0xFFDB1B77),
    val badgeCompl: Color = Color(0xFFFFFFFF),
    val ultraRare: Color = Color(0xFF930BFE),
    val veryRare: Color = Color(0xFFFFE144),
    val rare: Color = Color(0xFF7FFF6A),
    val uncommon: Color = Color(0xFF00ADFF),
    val common: Color = Color(0x8CFFFFFF),
    val highlight: Color = Color(0xFFFBD411),
) : Colors.Custom
