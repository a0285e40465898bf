/*
 * Suspends while animating the Animatable to the given target, then invokes the CloseSheetAction;
 * if the animation is cancelled, animateTo throws and the action never runs.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal class AnimateToValueThenAction(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float,
    private val onComplete: CloseSheetAction
) {
    suspend operator fun invoke() {
        animatable.animateTo(targetValue)
        onComplete.invoke()
    }
}
