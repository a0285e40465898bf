package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

/**
 * The colour of every palette slot that a theme leaves unset. Unspecified lets text fall back to
 * the content colour.
 */
val defaultColor: Color = Color.Unspecified
