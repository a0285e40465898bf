/*
 * Animates the Animatable to zero and, once animateTo returns without cancellation, calls the
 * supplied lambda.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class AnimateToZeroThenLambda(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        animatable.animateTo(0f)
        onComplete()
    }
}
