package com.alletec.doris.custom.ui.view.plugin.gesture;

import android.view.MotionEvent;

/**
 * The settings dialog's hidden switch for its developer section: five taps on the dialog's title,
 * each within 500 ms of the one before, report the gesture.
 */
public class DevSettingsGestureDetector {

    public interface Listener {
        void onDevSettingsGesture();
    }

    static final int TAPS = 5;
    static final long TAP_GAP_MS = 500;

    public final Listener listener;
    public int taps;
    public long lastTapTime;

    public DevSettingsGestureDetector(Listener listener) {
        this.listener = listener;
    }

    /** Consumes every event of the title, so that its taps come here; a tap counts at ACTION_UP. */
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        long time = event.getEventTime();
        taps = taps > 0 && time - lastTapTime <= TAP_GAP_MS ? taps + 1 : 1;
        lastTapTime = time;
        if (taps == TAPS) {
            taps = 0;
            listener.onDevSettingsGesture();
        }
        return true;
    }
}
