/*
 * Draws the same circle as DrawBehindCircle, with the same color and a radius of half the smaller
 * side, so it is centered and fits inside the draw area.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object DrawBehindCircleAlt : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(color = Color(0xB21A1A1A), radius = scope.size.minDimension / 2)
    }
}
