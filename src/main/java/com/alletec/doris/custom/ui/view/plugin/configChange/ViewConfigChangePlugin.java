package com.alletec.doris.custom.ui.view.plugin.configChange;

import androidx.media3.exoplayer.source.MediaSource;

/**
 * Holds only a mediaSource field and an empty Output interface.
 */
public class ViewConfigChangePlugin {
    public MediaSource mediaSource;

    public interface Output {
    }
}
