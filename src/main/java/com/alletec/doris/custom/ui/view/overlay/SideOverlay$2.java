/*
 * Listens for the end of a side overlay's close animation. It hides the overlay with GONE when the
 * animation finishes, then runs the caller's callback.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;


class SideOverlay$2 extends AnimatorListenerAdapter {
    public final SideOverlay overlay;
    public final Runnable callback;

    public SideOverlay$2(SideOverlay overlay, Runnable overlayAnimationCallback) {
        super();
        this.overlay = overlay;
        this.callback = overlayAnimationCallback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE is set before the callback, so the callback sees the overlay removed from layout.
        overlay.setVisibility(View.GONE);
        callback.run();
    }
}
