/*
 * Adds a 1 dp circular border in the given ARGB color; color must not be null, as requireNotNull
 * throws IllegalArgumentException when it is.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class IndicatorBorderColorModifier(private val color: Int?) : (Modifier) -> Modifier {
    override fun invoke(modifierLocal: Modifier): Modifier =
        modifierLocal.border(1.dp, Color(requireNotNull(color)), CircleShape)
}
