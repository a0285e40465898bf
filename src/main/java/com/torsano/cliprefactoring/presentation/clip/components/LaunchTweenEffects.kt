package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the height and alpha tween animations as two concurrent coroutines.
 *
 * @receiver The coroutine scope to launch in.
 * @param heightAnimatable The Animatable instance controlling the height.
 * @param targetHeight The height to animate towards.
 * @param durationMillis The duration for both animations.
 * @param alphaAnimatable The Animatable instance controlling transparency.
 * @param targetAlpha The opacity level to animate towards.
 * @return The [Job] of the alpha animation.
 */
fun CoroutineScope.LaunchTweenEffects(
    heightAnimatable: Animatable<Float, *>, targetHeight: Float,
    durationMillis: Int,
    alphaAnimatable: Animatable<Float, *>, targetAlpha: Float
): Job {
    // Runs concurrently with the second launch; its Job is not returned, so only cancelling the
    // scope stops it.
    launch {
        heightAnimatable.TweenAnimateEffect(
            targetHeight, durationMillis
        )
    }

    // Cancelling the returned Job stops only this animation.
    return launch {
        alphaAnimatable.TweenAnimateEffectAlt(
            targetAlpha, durationMillis
        )
    }
}
