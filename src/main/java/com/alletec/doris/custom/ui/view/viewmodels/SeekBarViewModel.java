package com.alletec.doris.custom.ui.view.viewmodels;

import androidx.annotation.NonNull;

import com.alletec.doris.entity.SeekInterval;

/**
 * The seek steps of the rewind and forward buttons, one for VOD and one for live streams.
 */
public class SeekBarViewModel {
    public @NonNull SeekInterval seekIntervalVod = new SeekInterval();
    public @NonNull SeekInterval seekIntervalLive = new SeekInterval();
}
