/*
 * Moves a clip between MINIMIZED and IN_BETWEEN as isExpanded changes, driving the height and
 * alpha animatables through animateClipState. Three shared MutableStates carry memory between
 * calls, and each is written before the suspending animation starts.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

suspend fun expandAnimationEffect(
    isExpanded: Boolean,
    constraintAnimatable: Animatable<Float, AnimationVector1D>,
    normalShrinkAnimatable: Animatable<Float, AnimationVector1D>,
    density: Density,
    mShowDrawerRef: MutableState<Boolean>,
    mClipDisplayRef: MutableState<ClipDisplayState>,
    mDrawerRenderedRef: MutableState<Boolean>,
) {
    // Any collapsed call sets this flag, and nothing here clears it.
    if (!isExpanded) {
        mShowDrawerRef.value = true
    }

    // Expanding while in any state other than MINIMIZED, such as SCRUBBING, changes nothing.
    if (isExpanded && mShowDrawerRef.value && mClipDisplayRef.value == ClipDisplayState.MINIMIZED) {
        mDrawerRenderedRef.value = true
        mClipDisplayRef.value = ClipDisplayState.IN_BETWEEN
        animateClipState(
            ClipDisplayState.IN_BETWEEN,
            constraintAnimatable,
            normalShrinkAnimatable,
            density,
            fast = false
        )
    } else if (!isExpanded && mDrawerRenderedRef.value) {
        mDrawerRenderedRef.value = false
        // The rendered flag is cleared on every collapse, but the clip only animates back when it
        // is still IN_BETWEEN.
        if (mClipDisplayRef.value == ClipDisplayState.IN_BETWEEN) {
            mClipDisplayRef.value = ClipDisplayState.MINIMIZED
            animateClipState(
                ClipDisplayState.MINIMIZED,
                constraintAnimatable,
                normalShrinkAnimatable,
                density,
                fast = false
            )
        }
    }
}
