/*
 * Update listener for expanded overlay animations. On each frame it reads the animator's current
 * value as a Float, and the index given at construction picks one of four branches.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public final class ExpandedOverlayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandedOverlay overlay;
    public final int index;

    public ExpandedOverlayUpdateListener(@NonNull ExpandedOverlay overlay, final int index) {
        this.index = index;
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // Indices 0, 1 and 2 have their own cases; any other value falls to the default.
        switch (index) {
        // The unboxing cast expects a Float and throws ClassCastException if the animator yields
        // another type, such as an Integer from ofInt.
        case 0:
            ((Float) animation.getAnimatedValue()).floatValue();
            throw null;
        case 1:
            ((Float) animation.getAnimatedValue()).floatValue();
            throw null;
        case 2:
            ((Float) animation.getAnimatedValue()).floatValue();
            throw null;
        default:
            ((Float) animation.getAnimatedValue()).floatValue();
            throw null;
        }
    }
}
