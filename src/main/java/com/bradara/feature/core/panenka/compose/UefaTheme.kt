/*
 * Gives composables access to the current theme: each getter reads LocalTheme, so it returns the
 * nearest provided Theme, or defaultTheme when none is provided.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Composable

object UefaTheme {
    val colors: UefaColors
        @Composable get() = LocalTheme.current.colors

    val typography: UefaTypography
        @Composable get() = LocalTheme.current.typography

    val sizes: UefaSizes
        @Composable get() = LocalTheme.current.sizes

    val images: UefaImages
        @Composable get() = LocalTheme.current.images
}
