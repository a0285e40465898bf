/*
 * Produces the clickable part of the bounce modifier and is run from inside Modifier.composed, so
 * its remember calls keep state for each modifier instance. On each composition it wraps the
 * remembered timestamp, the shared scope and Animatable, onClick and the model in a new
 * BounceClickAction that handles clicks.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

import kotlinx.coroutines.CoroutineScope

class BounceClickModifierFactory(
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onClick: (CardUiModel) -> Unit,
    private val model: CardUiModel,
) {
    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {
        // This timestamp persists across recompositions, so the one-second debounce in
        // BounceClickAction holds between frames.
        val lastClickTime = remember { mutableLongStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        val role = Role.Image
        val onClickAction = BounceClickAction(lastClickTime, scope, animatable, onClick, model)
        // With indication null no ripple is drawn, and the visible feedback comes from the scale
        // bounce. When enabled is false, clicks never reach the action.
        return Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = role,
            onClick = onClickAction
        )
    }
}
