/*
 * Builds a Material 3 ripple whose colour defaults to the theme's interaction colour at 30% alpha.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * A colour passed by the caller is used as given. Only Color.Unspecified, the default, falls back
 * to the themed colour. The bounded and radius values pass through unchanged.
 */
@Composable
internal fun rememberRippleThemed(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
): IndicationNodeFactory = ripple(
    bounded = bounded,
    radius = radius,
    color = color.takeIf { it != Color.Unspecified }
        ?: Theme.colors.base.interaction.copy(alpha = 0.3f),
)
