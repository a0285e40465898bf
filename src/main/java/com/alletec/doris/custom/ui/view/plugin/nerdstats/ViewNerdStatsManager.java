package com.alletec.doris.custom.ui.view.plugin.nerdstats;

import android.os.Handler;

public class ViewNerdStatsManager {

    /**
     * No-op default, so updates can be sent before a real output is set.
     */
    public Output output = new Output() {
    };

    public interface Output {
        default void onUpdate() {
        }
    }

    /**
     * Re-posts itself, so the stats refresh every 1000 ms until it is removed from the handler.
     */
    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            output.onUpdate();
            handler.postDelayed(this, 1000);
        }
    };

    public final Handler handler;

    public ViewNerdStatsManager() {
        handler = new Handler();
    }
}
