package com.alletec.doris.custom.ui.view.plugin.configChange;

import android.content.res.Configuration;

/**
 * Hands the player view's configuration changes to its output, which the view controller sets;
 * without one only the view's own layout update runs.
 */
public class ViewConfigChangePlugin {
    public Output output;

    public interface Output {
        void onConfigurationChanged(Configuration newConfig);
    }
}
