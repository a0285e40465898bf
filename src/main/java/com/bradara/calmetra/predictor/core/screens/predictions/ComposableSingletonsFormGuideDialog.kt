/*
 * Provides a stored composable lambda that draws a divider in the theme's neutral ui02 color.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

internal val formGuideDivider: @Composable () -> Unit = {
    Divider(color = Theme.colors.neutral.ui02)
}
