package com.torsano.ui.util

import androidx.compose.animation.a_2
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class AnimatedAlphaDrawModifier(private val alphaState: State<Float>) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val alpha = alphaState.value
        val size = scope.G0()
        var DrawContext = scope.F0()
        val size2 = DrawContext.d()
        DrawContext.a().s()
        // The finally block runs even if the call inside throws, so the value saved before the try
        // is always handed back.
        try {
            DrawContext.a.e(alpha, size, alpha)
            scope.M0()
        } finally {
            a_2.A(DrawContext, size2)
        }
    }
}
