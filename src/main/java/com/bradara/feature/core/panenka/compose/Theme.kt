/*
 * Bundles colors, typography, sizes, images and raw values into one immutable theme value.
 */
package com.bradara.feature.core.panenka.compose

data class Theme(
    val colors: UefaColors,
    val typography: UefaTypography,
    val sizes: UefaSizes,
    val images: UefaImages,
    val raw: UefaRaw
)
