/*
 * When invoked during composition, this returns null, so it supplies no color.
 */
package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object IconContrastType1 {
    @Composable
    operator fun invoke(): Color? = null
}
