/*
 * Bridges a plain click callback to a coroutine: each invoke wraps the model in a new
 * BounceCoroutine and launches it in the given scope.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BounceLauncher(
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val model: CardUiModel,
    private val onBounce: (CardUiModel) -> Unit
) : () -> Unit {

    override fun invoke() {
        val pulse = BounceCoroutine(animatable, model, onBounce)
        // launch returns at once, so onBounce runs later, after the pulse, and is skipped if the
        // scope is cancelled first.
        scope.launch { pulse.run() }
    }
}
