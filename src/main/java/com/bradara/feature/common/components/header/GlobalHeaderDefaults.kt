/*
 * Supplies the header's default background brush; it is composable because it reads the current
 * theme's colors.
 */
package com.bradara.feature.common.components.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.bradara.feature.core.panenka.compose.UefaTheme

object GlobalHeaderDefaults {

    @Composable
    fun defaultGradient(): Brush {
        val colors = UefaTheme.colors
        // Transparent down to the vertical midpoint, then fading to the theme's first elevation
        // color at the bottom.
        return Brush.verticalGradient(
            0.5f to Color.Transparent,
            1.0f to colors.elevation.elevation01,
        )
    }
}
