/*
 * Turns a scale gesture into single pinch-in and pinch-out callbacks, ignoring small changes in
 * the scale factor.
 */
package com.alletec.doris.custom.ui.view.plugin.gesture;

import android.view.ScaleGestureDetector;

public class PinchGestureDetector extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final PinchGestureListener listener;
    /**
     * 1 after a pinch out, -1 after a pinch in, 0 when neutral.
     */
    public int scaleState = 0;

    public PinchGestureDetector(PinchGestureListener listener) {
        this.listener = listener;
    }

    public interface PinchGestureListener {
        void onPinchOut();

        void onPinchIn();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        // A factor of exactly 1 means the span did not change, which resets the state so the next
        // pinch either way is reported.
        if (scale == 1f) {
            scaleState = 0;
            return true;
        }
        // scaleState remembers the last reported direction so each pinch is reported once
        if (scale > 1.05) {
            if (scaleState <= 0) {
                scaleState = 1;
                listener.onPinchOut();
            }
        } else if (scale < 0.95) {
            if (scaleState >= 0) {
                scaleState = -1;
                listener.onPinchIn();
            }
        }
        return true;
    }
}
