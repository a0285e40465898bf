package com.bradara.feature.eidos.ui.components.animations

import androidx.compose.ui.graphics.Color

/**
 * Starts and ends with the same colour, so the sequence closes into a loop.
 */
val BorderColors = listOf(
    Color.h,
    Color.j,
    Color.m,
    Color.k,
    Color.j,
    Color.i,
    Color.h
)
