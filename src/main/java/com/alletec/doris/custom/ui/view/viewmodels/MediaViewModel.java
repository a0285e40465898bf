package com.alletec.doris.custom.ui.view.viewmodels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alletec.doris.datasaver.PlaybackQuality;
import com.alletec.doris.entity.Track;
import com.alletec.doris.entity.VideoType;

import java.util.ArrayList;

public class MediaViewModel {

    /**
     * A Media TimeStamp
     */
    public final long timestamp = -1;
    /**
     * Listener for MediaView changes.
     */
    public interface OnChangeListener {
        default void onVideoTypeChanged(final @Nullable VideoType videoType) {
        }
    }

    public final @NonNull ArrayList<OnChangeListener> listeners = new ArrayList<>();

    /** The current audio and subtitle tracks; DorisGlue rebuilds both on each track change. */
    public final @NonNull ArrayList<Track> audioTracks = new ArrayList<>();
    public final @NonNull ArrayList<Track> subtitleTracks = new ArrayList<>();
    public @Nullable
    final ArrayList<MediaViewModel.OnChangeListener> videoTypeListeners = new ArrayList<>();
    public @Nullable
    VideoType videoType = VideoType.UNKNOWN;

    /**
     * Application playback quality.
     */
    public @Nullable PlaybackQuality playbackQuality;
    /**
     * Playback rate.
     */
    public float playbackRate = 1.f;

    /**
     * The listeners (the player's views and its view controller add themselves there) are
     * notified only when the value really changes. Setting the current value again, including null
     * twice, fires nothing.
     */
    public final void setVideoType(final @Nullable VideoType videoType) {
        if (this.videoType != videoType) {
            this.videoType = videoType;
            // Listeners must not add to or remove from listeners inside the callback, because the
            // ArrayList iterator would throw ConcurrentModificationException.
            for (final MediaViewModel.OnChangeListener listener : listeners)
                listener.onVideoTypeChanged(this.videoType);
        }
    }
}
