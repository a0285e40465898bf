/*
 * Moves a clip into SCRUBBING while scrubbing runs and back to IN_BETWEEN when it stops. The state
 * is written before animateClipState suspends, so readers see the target at once.
 * mIncBackProgressRef stays false during scrubbing and turns true on the return.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

suspend fun scrubAnimationEffect(
    isScrubbingInProgress: Boolean,
    constraintAnimatable: Animatable<Float, AnimationVector1D>,
    normalShrinkAnimatable: Animatable<Float, AnimationVector1D>,
    density: Density,
    mClipDisplayStateRef: MutableState<ClipDisplayState>,
    mIncBackProgressRef: MutableState<Boolean>
) {
    // Each call with scrubbing true reapplies the state and restarts the animation, even when the
    // clip is already in SCRUBBING.
    if (isScrubbingInProgress) {
        mClipDisplayStateRef.value = ClipDisplayState.SCRUBBING
        mIncBackProgressRef.value = false
        // Entering uses fast = false, while the return below uses fast = true.
        animateClipState(
            clipState = ClipDisplayState.SCRUBBING,
            heightAnimatable = constraintAnimatable,
            alphaAnimatable = normalShrinkAnimatable,
            density = density,
            fast = false
        )
    } else if (mClipDisplayStateRef.value == ClipDisplayState.SCRUBBING) {
        // Only a clip still in SCRUBBING returns to IN_BETWEEN. The shared flag is set and the
        // animation runs fast; any other state is left unchanged.
        mClipDisplayStateRef.value = ClipDisplayState.IN_BETWEEN
        mIncBackProgressRef.value = true
        animateClipState(
            clipState = ClipDisplayState.IN_BETWEEN,
            heightAnimatable = constraintAnimatable,
            alphaAnimatable = normalShrinkAnimatable,
            density = density,
            fast = true
        )
    }
}
