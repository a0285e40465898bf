/*
 * Plays a 100 ms pulse on the shared Animatable and only then passes the model to onBounce,
 * because runPulse suspends until it finishes.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.torsano.ui.util.PulseAnimation

class BounceCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val model: CardUiModel,
    private val onBounce: (CardUiModel) -> Unit
) {
    suspend fun run() {
        PulseAnimation.runPulse(animatable, durationMs = 100)
        onBounce(model)
    }
}
