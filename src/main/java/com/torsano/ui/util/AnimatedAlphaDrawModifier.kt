/*
 * Scales the drawn content about its center by the state's value on both axes, so 0.5 draws it at
 * half size and 1 at full size. Because the state is read while drawing, each change causes a
 * redraw.
 */
package com.torsano.ui.util

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class AnimatedAlphaDrawModifier(private val alphaState: State<Float>) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val alpha = alphaState.value
        val size = scope.center
        var DrawContext = scope.drawContext
        val size2 = DrawContext.size
        // The restore in finally undoes the scale and puts back the size even if drawContent
        // throws.
        DrawContext.canvas.save()
        try {
            DrawContext.transform.scale(alpha, alpha, size)
            scope.drawContent()
        } finally {
            DrawContext.canvas.restore()
            DrawContext.size = size2
        }
    }
}
