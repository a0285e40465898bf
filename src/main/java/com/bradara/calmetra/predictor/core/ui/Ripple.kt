/*
 * Builds a Material 3 ripple indication that falls back to a themed color when no color is given.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.Dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun rememberRippleThemed(
    enabled: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
): IndicationNodeFactory {
    // enabled maps to bounded, so false gives an unbounded ripple, not a disabled one. An
    // unspecified color becomes the theme's interaction color at 30% alpha.
    return ripple(
        bounded = enabled,
        radius = radius,
        color = color.takeOrElse { Theme.colors.base.interaction.copy(alpha = 0.3f) },
    )
}
