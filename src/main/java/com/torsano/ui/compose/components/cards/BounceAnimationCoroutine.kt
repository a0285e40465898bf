/*
 * Runs a two-step scale animation on the shared Animatable, down to 0.95 and back to 1.0, then
 * hands the model to the callback.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

import kotlinx.coroutines.CoroutineScope

class BounceAnimationCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val model: CardUiModel,
    private val onComplete: (CardUiModel) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    // Shrinks the card slightly, restores it, then forwards the click.
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(0.95f)
        animatable.animateTo(1.0f)
        // Each animateTo suspends until its target is reached, so the callback runs only after the
        // card is back at full size, and not at all if the coroutine is cancelled mid-animation.
        onComplete(model)
    }
}
