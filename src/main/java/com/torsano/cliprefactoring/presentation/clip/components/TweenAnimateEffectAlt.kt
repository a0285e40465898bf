package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

/**
 * Animates this [Animatable] to [targetValue] with a tween of [durationMillis].
 *
 * @receiver The animated value.
 * @param targetValue The final value.
 * @param durationMillis The time in milliseconds for the animation to complete.
 */
suspend fun Animatable<Float, *>.TweenAnimateEffectAlt(
    targetValue: Float, durationMillis: Int
) {
    // Suspends until the animation ends; a later animateTo on the same Animatable cancels this
    // one.
    animateTo(
        targetValue = targetValue,
        animationSpec = tween(
            durationMillis = durationMillis, easing = LinearEasing
        )
    )
}
