package com.alletec.doris.custom.ui.view.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import callbacks.OverlayAnimationCallback;

class BottomOverlay$1 extends AnimatorListenerAdapter {
    public final BottomOverlay overlay;
    public final OverlayAnimationCallback callback;

    public BottomOverlay$1(BottomOverlay overlay, OverlayAnimationCallback overlayAnimationCallback) {
        super();
        this.overlay = overlay;
        this.callback = overlayAnimationCallback;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The overlay is made visible at the start so the slide-in can be seen. The callback runs
        // right after, not when the animation ends.
        overlay.setVisibility(View.VISIBLE);
        callback.run();
    }
}
