/*
 * Moves the given translation straight to a fixed target through snapTo, with no animated
 * transition, when invoked.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal class AnimateOffsetAction(
    private val translation: Animatable<Float, AnimationVector1D>,
    private val target: Float,
) {
    suspend operator fun invoke() {
        translation.snapTo(target)
    }
}
