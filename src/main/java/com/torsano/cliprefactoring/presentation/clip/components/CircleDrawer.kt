/*
 * Draw callback that fills a circle centered in the draw area, using the color the Compose state
 * holds at draw time.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CircleDrawer(private val colorState: MutableState<Color>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Radius is half the shorter side, so a 40×24 area gives radius 12 and the circle fits.
        scope.drawCircle(color = colorState.value, radius = scope.size.minDimension / 2)
    }
}
