/*
 * Holds the supporting color set: five numbered groups, each with a base color and A and B
 * variants.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

/**
 * Every property is required, because none has a default, so whoever builds the theme must supply
 * all fifteen colors.
 */
data class UefaSupportColors(
    val support01: Color,
    val support01A: Color,
    val support01B: Color,
    val support02: Color,
    val support02A: Color,
    val support02B: Color,
    val support03: Color,
    val support03A: Color,
    val support03B: Color,
    val support04: Color,
    val support04A: Color,
    val support04B: Color,
    val support05: Color,
    val support05A: Color,
    val support05B: Color,
)
