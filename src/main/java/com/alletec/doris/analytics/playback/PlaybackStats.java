package com.alletec.doris.analytics.playback;

import androidx.annotation.Nullable;

import es.lorretec.media3.common.Format;

/**
 * A snapshot of the player's playback statistics, as the nerd stats overlay shows them. Sizes and
 * counts are -1 while not yet known.
 */
public class PlaybackStats {

    /**
     * Returned by players that keep no statistics.
     */
    public static final PlaybackStats EMPTY = new PlaybackStats();

    public @Nullable String uri;
    /** Wall-clock time at which playback first became ready. */
    public long loadTimeMs;
    /** Last bandwidth estimate, in bits per second. */
    public long downloadSpeed;
    public long totalBytesDownloaded;
    public long playbackTimeMs;
    public @Nullable Format videoFormat;
    public int droppedVideoFrames = -1;
    public @Nullable Format audioFormat;
    public int droppedAudioFrames = -1;
    public long totalBufferedDurationMs = -1;
    public int playerWidth = -1;
    public int playerHeight = -1;
    public int videoWidth = -1;
    public int videoHeight = -1;
    /** Wall-clock time of the last player event. */
    public long lastEventTimeMs;
    public @Nullable String streamSessionId;
}
