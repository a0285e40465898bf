/*
 * Groups every visual token set plus one font family into a single value, and each part has a
 * default.
 */
package com.bradara.calmetra.ui.shared.theme.core

import androidx.compose.ui.text.font.FontFamily

public data class Theme(
    val colors: Colors = Colors(),
    val colorsInverse: Colors = Colors(),
    val typography: Typography = Typography(),
    val shapes: Shapes = Shapes(),
    val shadows: Shadows = Shadows(),
    val sizes: Sizes = Sizes(),
    val competitionFont: FontFamily = FontFamily.Default
) {

    /**
     * Derived only from the subtype of the neutral palette.
     */
    public val isDark: Boolean
        get() = colors.neutral is Colors.Neutral.Dark
}
