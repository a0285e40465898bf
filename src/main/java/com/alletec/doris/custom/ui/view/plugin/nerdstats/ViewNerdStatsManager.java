package com.alletec.doris.custom.ui.view.plugin.nerdstats;

import android.os.Handler;

import app.dispatch.DispatchTask;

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

    public final DispatchTask updateTask = new DispatchTask(this, 17);

    public final Handler handler;

    public ViewNerdStatsManager() {
        handler = new Handler();
    }
}
