/*
 * Holds a layout to a 9:16 width-to-height ratio, so a 180 dp width gives a 320 dp height.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

fun Modifier.AspectRatioModifier() : Modifier = aspectRatio(9f / 16)
