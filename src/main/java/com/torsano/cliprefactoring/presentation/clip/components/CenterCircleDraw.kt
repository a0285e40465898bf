/*
 * Draws a filled circle centered in the drawing area with a radius of half its width, so a 100 px
 * wide area gets a 50 px radius.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

private object CenterCircleDraw : (DrawScope) -> Unit {
    override operator fun invoke(scope: DrawScope) {
        scope.drawCircle(
            color = Color(0xB21A1A1A),
            radius = scope.size.width / 2
        )
    }
}
