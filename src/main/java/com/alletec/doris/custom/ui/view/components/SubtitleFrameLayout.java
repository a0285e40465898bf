/*
 * A SafeAreaFrameLayout that, once a player view is set, schedules its own redraw on that view's
 * message queue after each measure pass.
 */
package com.alletec.doris.custom.ui.view.components;

import android.content.Context;

public class SubtitleFrameLayout extends SafeAreaFrameLayout {
    public SimplePlayerView playerView;

    public SubtitleFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Until setPlayerView is called, measuring triggers no extra redraw.
        if (playerView == null) {
            return;
        }
        // Refresh this layout once the player view has handled its own measure pass.
        playerView.post(this::invalidate);
    }

    public void setPlayerView(SimplePlayerView playerView) {
        this.playerView = playerView;
    }
}
