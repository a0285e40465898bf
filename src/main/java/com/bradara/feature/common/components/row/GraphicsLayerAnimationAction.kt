/*
 * Applies an animated float to one graphics-layer property chosen by mode.
 */
package com.bradara.feature.common.components.row

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAnimationAction(
    private val animatable: Animatable<Float, *>,
    private val mode: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Any mode other than 0 or 1, negatives included, drives scaleX.
        when (mode) {
            0 -> scope.alpha = animatable.value
            1 -> scope.rotationZ = animatable.value
            else -> scope.scaleX = animatable.value
        }
    }
}
