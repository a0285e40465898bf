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
    // While scrubbing, the clip is forced into SCRUBBING with back progress off, whatever its
    // previous state.
    if (isScrubbingInProgress) {
        mClipDisplayStateRef.value = ClipDisplayState.SCRUBBING
        mIncBackProgressRef.value = false
        animateClipState(
            newState = ClipDisplayState.SCRUBBING,
            constraintAnimatable = constraintAnimatable,
            normalShrinkAnimatable = normalShrinkAnimatable,
            density = density,
            incBackProgress = false
        )
    } else if (mClipDisplayStateRef.value == ClipDisplayState.SCRUBBING) {
        // Only a clip still in SCRUBBING returns to IN_BETWEEN. The shared flag and the animation
        // both get incBackProgress true; any other state is left unchanged.
        mClipDisplayStateRef.value = ClipDisplayState.IN_BETWEEN
        mIncBackProgressRef.value = true
        animateClipState(
            newState = ClipDisplayState.IN_BETWEEN,
            constraintAnimatable = constraintAnimatable,
            normalShrinkAnimatable = normalShrinkAnimatable,
            density = density,
            incBackProgress = true
        )
    }
}
