/*
 * Bundles the five size groups, and every parameter has a default, so UefaSizes() builds each
 * group from its no-argument constructor.
 */
package com.bradara.feature.core.panenka.compose

data class UefaSizes(
    val spacing: UefaSpacingSizes = UefaSpacingSizes(),
    val font: UefaFontSizes = UefaFontSizes(),
    val lineHeight: UefaLineHeightSizes = UefaLineHeightSizes(),
    val components: UefaComponentSizes = UefaComponentSizes(),
    val roundCorners: UefaRoundCornersSizes = UefaRoundCornersSizes()
)
