/*
 * Routes taps on the playback buttons to the shared controls component. The kind code picks the
 * action: kind 0 toggles play and pause through the component's output, and any other kind hands a
 * signed seek step, with the current wall-clock time in milliseconds, to the component's seek
 * gesture helper.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls;

import android.view.View;

public final class PlaybackControlsClickListener implements View.OnClickListener {
    // 0: play/pause, 1: seek forward, anything else: seek backward
    public final int kind;
    public final DorisPlaybackControlsComponent component;

    public PlaybackControlsClickListener(DorisPlaybackControlsComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // A pause is refused while a seek is active, so a tap that arrives when the
                // component is both playing and seeking does nothing.
                if (this.component.playing && !this.component.seekingActive) {
                    this.component.output.onPause();
                } else if (!this.component.playing) {
                    this.component.output.onPlay();
                }
                return;
            case 1:
                // The first argument gives the direction: +1 seeks forward here and -1 seeks
                // backward below.
                this.component.seekGestureHelper.handleTap(1, System.currentTimeMillis());
                return;
            default:
                this.component.seekGestureHelper.handleTap(-1, System.currentTimeMillis());
                return;
        }
    }
}
