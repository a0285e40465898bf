/*
 * Holds the brand palette: four primary, secondary and tertiary shades, three accent and alternate
 * accent shades, four interaction variants, and live and link colors.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

/**
 * All 24 slots default to defaultColor, so a palette built from a few named arguments leaves every
 * other slot at that color; copy() replaces single slots and keeps the rest.
 */
data class UefaBrandColors(
    val primary01: Color = defaultColor,
    val primary02: Color = defaultColor,
    val primary03: Color = defaultColor,
    val primary04: Color = defaultColor,

    val secondary01: Color = defaultColor,
    val secondary02: Color = defaultColor,
    val secondary03: Color = defaultColor,
    val secondary04: Color = defaultColor,

    val tertiary01: Color = defaultColor,
    val tertiary02: Color = defaultColor,
    val tertiary03: Color = defaultColor,
    val tertiary04: Color = defaultColor,

    val accent01: Color = defaultColor,
    val accent02: Color = defaultColor,
    val accent03: Color = defaultColor,

    val accentAlt01: Color = defaultColor,
    val accentAlt02: Color = defaultColor,
    val accentAlt03: Color = defaultColor,

    val interaction: Color = defaultColor,
    val interactionCompl: Color = defaultColor,
    val interactionHighContrast: Color = defaultColor,
    val interactionInverse: Color = defaultColor,

    val live: Color = defaultColor,
    val link: Color = defaultColor
)
