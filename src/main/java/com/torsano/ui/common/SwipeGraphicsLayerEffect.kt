/*
 * Turns the Animatable's current drag offset into graphics-layer transforms. The layer follows the
 * drag at 30% of its distance and stretches slightly along the swipe axis. It is anchored at the
 * top or left edge when the offset is zero or positive, and at the bottom or right edge when it is
 * negative.
 */
package com.torsano.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.math.abs

internal class SwipeGraphicsLayerEffect(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val swipeDistance: Float,
    private val orientation: Orientation
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        val dragDistance = offsetAnimatable.value

        // progreso normalizado [0..1]
        val t = abs(dragDistance / swipeDistance).coerceIn(0f, 1f)

        // smoothstep
        val ease = t * t * (3f - 2f * t)

        // Example: with swipeDistance 200 and an offset of 100, t is 0.5 and ease is 0.5, so the
        // translation is 30, the scale along the axis is 1.0075 and the scale across it is 1.0025.
        if (orientation == Orientation.Vertical) {
            scope.translationY = dragDistance * 0.3f

            scope.scaleY = 1f + 0.015f * ease
            scope.scaleX = 1f + 0.005f * ease

            scope.transformOrigin = TransformOrigin(
                pivotFractionX = 0.5f,
                pivotFractionY = if (dragDistance >= 0) 0f else 1f
            )
        } else {
            scope.translationX = dragDistance * 0.3f
            scope.scaleX = 1f + 0.015f * ease
            scope.scaleY = 1f + 0.005f * ease
            scope.transformOrigin = TransformOrigin(
                pivotFractionX = if (dragDistance >= 0) 0f else 1f,
                pivotFractionY = 0.5f
            )
        }
    }
}
