/*
 * Listens for the end of an expanded overlay animation. It holds the overlay and the caller's
 * callback, both given to its constructor.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;


class ExpandedOverlay$2 extends AnimatorListenerAdapter {
    public final ExpandedOverlay overlay;
    public final Runnable callback;

    public ExpandedOverlay$2(ExpandedOverlay overlay, Runnable overlayAnimationCallback) {
        super();
        this.overlay = overlay;
        this.callback = overlayAnimationCallback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The base adapter's end handler runs before this listener's own step.
        super.onAnimationEnd(animation);
        throw null;
    }
}
