package com.alletec.doris.custom.ui.view.viewmodels;

import androidx.annotation.NonNull;

import com.alletec.doris.chromecast.CastState;

import java.util.ArrayList;

/**
 * The player's switches. Views register here while attached.
 */
public class TogglesViewModel {

    /**
     * Listener for toggle changes.
     */
    public interface OnChangeListener {
    }

    public final @NonNull ArrayList<OnChangeListener> listeners = new ArrayList<>();

    public boolean isLandscape;
    public boolean isFullScreen;
    public boolean fullScreenEnabled = true;
    public boolean autoPlayNext = true;
    public boolean shareEnabled;
    public boolean shareInitiallyEnabled;
    /** The full UI's switches as its builder sets them (casting, picture-in-picture, double tap, quality choice). */
    public boolean isCastingEnabled;
    public boolean isPiPEnabled;
    public boolean isDoubleTapEnabled;
    public boolean isPlaybackQualityEnabled;
    public boolean hlsOnApplicationLevel;
    public boolean logsEnabled;
    public boolean nerdStatsEnabled;
    public boolean isAdPlaying;
    public boolean isNoAdsModeOn;
    public boolean keepPlayingInBackground;
    /** Whether the controls may hide while casting (off: they stay up). */
    public boolean hideUiWhileCasting;
    public @NonNull CastState castState = CastState.NO_DEVICES_AVAILABLE;

    public void setFullscreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }
}
