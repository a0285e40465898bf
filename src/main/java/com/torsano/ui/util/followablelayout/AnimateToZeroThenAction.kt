/*
 * Animates the Animatable down to zero, then runs the OpenSheetAction, but only after animateTo
 * returns without cancellation.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal class AnimateToZeroThenAction(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onComplete: OpenSheetAction
) {
    suspend operator fun invoke() {
        animatable.animateTo(0f)
        onComplete()
    }
}
