/*
 * Adds a 4 dp circular border in borderColor, read as an ARGB int; a null borderColor makes
 * requireNotNull throw IllegalArgumentException instead of drawing.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class RoundTileChipColoredBorderModifier(private val borderColor: Int?) : (Modifier) -> Modifier {
    override fun invoke(modifierLocal: Modifier): Modifier =
        modifierLocal.border(4.dp, Color(requireNotNull(borderColor)), CircleShape)
}
