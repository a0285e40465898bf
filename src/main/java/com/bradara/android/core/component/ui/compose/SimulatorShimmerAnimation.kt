/*
 * Plays a shimmer of about 5.6 seconds on two Animatables, fading alpha in and out around a
 * progress sweep. Each animateTo suspends, so the steps run strictly in sequence.
 */
package com.bradara.android.core.component.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Fades [alpha] in, then animates [progress] to [targetProgress],
 * finally fades [alpha] out again, one step after the other.
 */
internal suspend fun CoroutineScope.animateSimulatorShimmer(
    alpha: Animatable<Float, AnimationVector1D>,
    progress: Animatable<Float, AnimationVector1D>,
    targetProgress: Float
) {
    // Linear 300 ms rise to full alpha from its current value.
    alpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing
        )
    )
    // Always takes 5000 ms, so the sweep speed scales with the distance to targetProgress.
    progress.animateTo(
        targetValue = targetProgress,
        animationSpec = tween(
            durationMillis = 5000,
            easing = LinearEasing
        )
    )

    // Starts only after progress reaches targetProgress, then drops alpha to 0f in 300 ms.
    alpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing
        )
    )
}
