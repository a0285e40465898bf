/*
 * A fixed list of seven colors, with red first and last and blue appearing twice.
 */
package com.bradara.feature.eidos.ui.components.animations

import androidx.compose.ui.graphics.Color

val BorderColors = listOf(
    Color.Red,
    Color.Blue,
    Color.Magenta,
    Color.Yellow,
    Color.Blue,
    Color.Green,
    Color.Red
)
