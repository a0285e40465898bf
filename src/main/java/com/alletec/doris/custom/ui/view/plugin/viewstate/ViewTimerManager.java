/*
 * Auto-hide timer for the player controls: it listens to ViewStateManager and calls
 * output.onTimeout 4000 ms after controls appear, unless a later state cancels it.
 */
package com.alletec.doris.custom.ui.view.plugin.viewstate;

import android.os.Handler;

public class ViewTimerManager implements ViewStateManager.StateListener {

    public Output output = new Output() {
    };

    public final Handler handler;
    public final Runnable hideTask = () -> output.onTimeout();

    public interface Output {
        default void onTimeout() {
        }
    }

    public ViewTimerManager() {
        handler = new Handler();
    }

    @Override
    public final void onStateChanged(ViewStateManager.State state) {
        // States not listed here, such as uiHidden and none, leave any pending timeout as it is.
        switch (state) {
            case preparing:
            case restart:
            case delayedLoad:
            case error:
            case seeking:
            case fastSeeking:
            case playlist:
            case externalOverlay:
            case externalLandscapeOverlay:
                handler.removeCallbacks(hideTask);
                break;
            case controls:
                handler.removeCallbacks(hideTask);
                // Removing first keeps a single pending timeout, counted from the latest controls
                // state.
                handler.postDelayed(hideTask, 4000);
                break;
        }
    }
}
