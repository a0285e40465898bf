package com.bradara.feature.common.datamodels.general

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The text colours of the game screens, read from the game theme in force: primary text is the
 * palette's text01, secondary text its text02.
 */
object ColorTokens {

    @Composable
    @ReadOnlyComposable
    fun textPrimary(): Color = Theme.colors.neutral.text01

    @Composable
    @ReadOnlyComposable
    fun textSecondary(): Color = Theme.colors.neutral.text02
}
