/*
 * Provides a composable lambda that renders its string argument as text in the theme's SM
 * typography.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

internal val matchHeaderText: @Composable (String) -> Unit = {
    Text(text = it, style = Theme.typography.SM)
}
