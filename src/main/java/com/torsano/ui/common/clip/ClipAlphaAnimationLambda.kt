/*
 * Drives an Animatable alpha toward hidden or shown with a 300 ms tween, suspending the caller
 * until it ends.
 */
package com.torsano.ui.common.clip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateClipAlpha(
    animatable: Animatable<Float, AnimationVector1D>,
    hidden: Boolean,
) {
    animatable.animateTo(
        targetValue = if (hidden) 0f else 1f,
        animationSpec = tween(durationMillis = 300),
    )
}
