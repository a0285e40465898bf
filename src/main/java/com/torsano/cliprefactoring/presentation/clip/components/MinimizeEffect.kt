package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

/**
 * Minimizes the clip bar at once when allowed.
 *
 * The bar is minimized only if:
 * 1. [isPinned] is false.
 * 2. [isDragging] is false.
 * 3. [isVisible] is false.
 * 4. The clip is currently in the [ClipDisplayState.IN_BETWEEN] state.
 * 5. [isInteracting] is false.
 *
 * If all conditions are met, it updates the [clipState] and calls [animateClipState].
 */
suspend fun MinimizeEffect(
    isPinned: Boolean,
    isDragging: Boolean,
    heightAnimatable: Animatable<Float, *>,
    alphaAnimatable: Animatable<Float, *>,
    density: Density,
    isVisible: MutableState<Boolean>,
    clipState: MutableState<ClipDisplayState>,
    isInteracting: MutableState<Boolean>,
) {
    // Runs only when isVisible is already false, and never changes isVisible itself.
    if (!isPinned && !isDragging && !isVisible.value) {
        if (clipState.value == ClipDisplayState.IN_BETWEEN) {
            if (!isInteracting.value) {
                // The state is set before the animation call, so readers see MINIMIZED while
                // animateClipState is still suspended.
                clipState.value = ClipDisplayState.MINIMIZED
                animateClipState(
                    ClipDisplayState.MINIMIZED,
                    heightAnimatable,
                    alphaAnimatable,
                    density,
                    fast = false
                )
            }
        }
    }
}
