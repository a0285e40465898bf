/*
 * Turns a fixed list of colors into a modifier step: invoking it appends a background painted with
 * a linear gradient across those colors.
 */
package com.torsano.ui.tv

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.PersistentList

class BackgroundBrushModifierLambda(
    private val colors: PersistentList<Color>
) {
    operator fun invoke(modifier: Modifier): Modifier {
         return modifier.background(brush = Brush.linearGradient(colors = colors))
    }
}
