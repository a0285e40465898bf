package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.delay

/**
 * Minimizes the clip bar after a 3-second delay.
 *
 * Unlike [MinimizeEffect], this function waits 3000ms before checking the state.
 *
 * Logic Flow:
 * 1. Return at once if [isVisible] is false.
 * 2. Wait for 3000ms.
 * 3. If the clip is still [ClipDisplayState.IN_BETWEEN] and none of [isInteracting],
 * [isPinned] and [isDragging] is set, switch to [ClipDisplayState.MINIMIZED] and animate.
 * 4. Set [isVisible] to false.
 */
suspend fun DelayedMinimizeEffect(
    isPinned: Boolean,
    isDragging: Boolean,
    heightAnimatable: Animatable<Float, *>,
    alphaAnimatable: Animatable<Float, *>,
    density: Density,
    isVisible: MutableState<Boolean>,
    clipState: MutableState<ClipDisplayState>,
    isInteracting: MutableState<Boolean>,
) {
    // When not visible, it returns at once, without waiting or changing any state.
    if (isVisible.value) {
        // If the caller is cancelled during this wait, neither the minimize nor the reset of
        // isVisible runs.
        delay(3000)
        // The state is re-read after the wait, but isPinned and isDragging keep their values from
        // the call.
        if (clipState.value == ClipDisplayState.IN_BETWEEN) {
            if (!isInteracting.value && !isPinned && !isDragging) {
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

        // Cleared whether or not the bar was minimized, once the wait completes.
        isVisible.value = false
    }
}
