/*
 * Moves a bottom overlay vertically on each animation frame by setting its Y to the animator's
 * current float value.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

// Animation listeners
public final class BottomOverlayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomOverlay overlay;
    public final int index;

    public BottomOverlayUpdateListener(@NonNull BottomOverlay overlay, final int index) {
        this.index = index;
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // Both branches act the same, so the index from animateOpen (1) or animateClose (0) does
        // not change the result.
        switch (index) {
        case 0:
            // The cast assumes a float-valued animator such as one from ofFloat; any other value
            // type throws ClassCastException here.
            overlay.setY((float) animation.getAnimatedValue());
            break;
        default:
            overlay.setY((float) animation.getAnimatedValue());
            break;
        }
    }
}
