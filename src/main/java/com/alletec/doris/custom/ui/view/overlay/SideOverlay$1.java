/*
 * Listens for the start of a side overlay's open animation. It makes the overlay visible as the
 * animation begins, then runs the caller's callback.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;


class SideOverlay$1 extends AnimatorListenerAdapter {
    public final SideOverlay overlay;
    public final Runnable callback;

    public SideOverlay$1(SideOverlay overlay, Runnable overlayAnimationCallback) {
        super();
        this.overlay = overlay;
        this.callback = overlayAnimationCallback;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Visibility is set before the callback, so the callback sees the overlay already shown.
        overlay.setVisibility(View.VISIBLE);
        callback.run();
    }
}
