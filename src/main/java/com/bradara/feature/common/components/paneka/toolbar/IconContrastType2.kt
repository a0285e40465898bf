/*
 * When invoked during composition, this returns the theme's neutral text01 color at its own alpha,
 * unlike IconContrastType3.
 */
package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.bradara.feature.core.panenka.compose.UefaTheme

object IconContrastType2 {
    @Composable
    operator fun invoke(): Color = UefaTheme.colors.neutral.text01
}
