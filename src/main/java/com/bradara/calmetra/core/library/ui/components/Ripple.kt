/*
 * Builds a ripple indication factory whose color defaults to the theme's interaction color at 30%
 * alpha when none is given, while bounded and radius go straight to ripple.
 */
package com.bradara.calmetra.core.library.ui.components

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun rememberRippleThemed(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
): IndicationNodeFactory = ripple(
    bounded = bounded,
    radius = radius,
    color = if (color == Color.Unspecified) Theme.colors.base.interaction.copy(alpha = 0.3f) else color
)
