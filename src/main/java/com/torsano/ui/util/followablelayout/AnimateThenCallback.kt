/*
 * Animates a float Animatable to a fixed target, then runs a callback once the animation finishes.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class AnimateThenCallback(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        animatable.animateTo(targetValue)
        // Reached only if animateTo returns normally; a cancelled animation throws and skips the
        // callback.
        onComplete()
    }
}
