/*
 * Moves a side overlay horizontally on each animation frame by setting its X to the animator's
 * current float value.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public final class SideOverlayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideOverlay overlay;
    public final int index;

    public SideOverlayUpdateListener(@NonNull SideOverlay overlay, final int index) {
        this.index = index;
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Open passes 0 and close passes 1; both branches set X the same way, so the index does
        // not change the result.
        switch (index) {
        case 0:
            // The cast assumes a float-valued animator as built with ofFloat; other value types
            // throw ClassCastException.
            overlay.setX((float) animation.getAnimatedValue());
            break;
        default:
            overlay.setX((float) animation.getAnimatedValue());
            break;
        }
    }
}
