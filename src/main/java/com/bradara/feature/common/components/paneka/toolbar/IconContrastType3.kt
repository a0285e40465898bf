/*
 * When invoked during composition, this returns the theme's neutral text01 color with alpha set to
 * 0.5, a half-transparent version of IconContrastType2's color.
 */
package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.bradara.feature.core.panenka.compose.UefaTheme

object IconContrastType3 {
    @Composable
    operator fun invoke(): Color = UefaTheme.colors.neutral.text01.copy(alpha = .5f)
}
