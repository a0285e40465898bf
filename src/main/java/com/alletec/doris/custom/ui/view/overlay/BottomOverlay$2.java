/*
 * Listens for the end of a bottom overlay's close animation. It hides the overlay with GONE once
 * the animation finishes, then runs the caller's callback.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;


class BottomOverlay$2 extends AnimatorListenerAdapter {
    public final BottomOverlay overlay;
    public final Runnable callback;

    public BottomOverlay$2(BottomOverlay overlay, Runnable overlayAnimationCallback) {
        super();
        this.overlay = overlay;
        this.callback = overlayAnimationCallback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE is set before the callback runs, so the callback sees the overlay already removed
        // from layout.
        overlay.setVisibility(View.GONE);
        callback.run();
    }
}
