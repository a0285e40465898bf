/*
 * Shrinks the value to 0.95 and brings it back to 1.0, each step taking durationMs, then snaps to
 * 1.0 so a finished pulse rests exactly at full scale.
 */
package com.torsano.ui.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

internal object PulseAnimation {
    @JvmStatic
    suspend fun runPulse(animatable: Animatable<Float, AnimationVector1D>, durationMs: Int) {
        animatable.animateTo(0.95f, TweenSpec(durationMillis = durationMs))
        animatable.animateTo(1.0f, TweenSpec(durationMillis = durationMs))
        animatable.snapTo(1.0f)
    }
}
