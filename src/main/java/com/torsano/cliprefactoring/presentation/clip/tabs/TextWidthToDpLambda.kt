/*
 * Text layout callback that reports the laid-out text width, converted from pixels to Dp with the
 * given density.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class TextWidthToDpLambda(
        private val density: Density,
        private val onWidthChanged: (Dp) -> Unit
    ) : (TextLayoutResult) -> Unit {
        override fun invoke(textLayoutResult: TextLayoutResult) {
            // For example, 300 px at density 2.0 reports 150.dp.
            with(density) { onWidthChanged(textLayoutResult.size.width.toDp()) }
        }
    }
