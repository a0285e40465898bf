/*
 * Listens for the start of an expanded overlay animation. It holds the overlay and the caller's
 * callback, both given to its constructor.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;


class ExpandedOverlay$1 extends AnimatorListenerAdapter {
    public final ExpandedOverlay overlay;
    public final Runnable callback;

    public ExpandedOverlay$1(ExpandedOverlay overlay, Runnable overlayAnimationCallback) {
        super();
        this.overlay = overlay;
        this.callback = overlayAnimationCallback;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The base adapter's start handler runs before this listener's own step.
        super.onAnimationStart(animation);
        throw null;
    }
}
