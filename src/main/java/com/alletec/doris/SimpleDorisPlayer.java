package com.alletec.doris;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.alletec.doris.analytics.playback.PlaybackStats;
import com.alletec.doris.datasaver.PlaybackQuality;
import com.alletec.doris.entity.Queue;
import com.alletec.doris.entity.Track;
import com.alletec.doris.entity.VideoType;

/**
 * Classic Doris player.
 */
public interface SimpleDorisPlayer {

    /**
     * Default methods are no-ops or return neutral values, so implementations override only what
     * they support.
     */
    default void setSessionId(String sessionId) {
    }

    /**
     * Null means there is no thumbnail for timeMs.
     */
    default Bitmap getThumbnail(long timeMs) {
        return null;
    }

    default void prepare() {
    }

    /**
     * Returns the video type (i.e. VOD).
     *
     * @return video type
     */
    VideoType getVideoType();

    /**
     * Returns the player's current position.
     *
     * @return current position in milliseconds
     */
    long getCurrentPosition();

    /**
     * Whether the player is playing ad.
     *
     * @return {@code true} if player is playing ad
     */
    boolean isPlayingAd();

    /**
     * Returns the player's default track.
     *
     * @return default track
     */
    Track getDefaultTrack();

    /**
     * Returns the player's current track.
     *
     * @return current track
     */
    Track getCurrentTrack();

    /**
     * Returns the player's current duration.
     *
     * @return current duration in milliseconds
     */
    long getDuration();

    /**
     * Sets player's playback speed.
     *
     * @param speed playback speed
     */
    default void setPlaybackSpeed(float speed) {
    }

    /**
     * Returns PlaybackStats.EMPTY rather than null, so callers need no null check.
     */
    default PlaybackStats getPlaybackStats() {
        return PlaybackStats.EMPTY;
    }

    /**
     * Null when the implementation renders without a SurfaceView.
     */
    default SurfaceView getSurfaceView() {
        return null;
    }

    /**
     * Queue navigation is off by default, so both checks report false.
     */
    default boolean hasNext() {
        return false;
    }

    default boolean hasPrevious() {
        return false;
    }

    default void setStartPosition(long timeMs) {
    }

    /**
     * Queue.DEFAULT rather than null, so callers can always read a queue.
     */
    default Queue getQueue() {
        return Queue.Companion.getDEFAULT();
    }

    default void reload() {
    }

    default void finish() {
    }

    /**
     * Does nothing by default. Implementations that hold resources must override it.
     */
    default void release() {
    }

    default void setQuality(PlaybackQuality quality) {
    }

    /**
     * Sets player's playback start position in milliseconds.
     *
     * @param timeMs start position in milliseconds
     */
    void seekToMillis(long timeMs);

    /**
     * Resets player's start position to the default one.
     */
    void seekToDefaultPosition();

    /**
     * Sets player's playback start position.
     *
     * @param position start position in milliseconds
     */
    void seekTo(long position);

    /**
     * Selects player's track.
     *
     * @param track track
     */
    void selectTrack(Track track);

    /**
     * Starts player's playback.
     */
    void play();

    /**
     * Pauses player's playback.
     */
    void pause();

    /**
     * Stops player's playback.
     */
    void stop();


}
