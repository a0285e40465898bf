/*
 * Listens for the start of a bottom overlay's open animation. It makes the overlay visible as the
 * animation begins, then runs the caller's callback.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;


class BottomOverlay$1 extends AnimatorListenerAdapter {
    public final BottomOverlay overlay;
    public final Runnable callback;

    public BottomOverlay$1(BottomOverlay overlay, Runnable overlayAnimationCallback) {
        super();
        this.overlay = overlay;
        this.callback = overlayAnimationCallback;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Visibility is set before the callback runs, so the callback sees the overlay already
        // shown.
        overlay.setVisibility(View.VISIBLE);
        callback.run();
    }
}
