/*
 * Collects playback statistics from player analytics callbacks into public fields that other code
 * reads directly. Every handled callback first stamps the latest event and the wall-clock time.
 * Bandwidth reports add to a byte total, surface and video size changes replace rectangles, and
 * playback state changes drive a clock of the time spent in the ready state.
 */
package com.alletec.doris.analytics.playback;

import android.graphics.Rect;

import es.lorretec.media3.common.PlaybackParameters;
import es.lorretec.media3.common.Player;
import es.lorretec.media3.common.Tracks;
import es.lorretec.media3.common.VideoSize;
import es.lorretec.media3.exoplayer.ExoPlayer;
import es.lorretec.media3.exoplayer.analytics.AnalyticsListener;

/**
 * {@link AnalyticsListener} to monitor playback events and track timings
 * and several other event results while on playback.
 */

public class PlaybackStatsProvider implements AnalyticsListener {

    public final ExoPlayer player;
    public Rect surfaceRect;
    public Rect videoRect;
    public String label;
    public String sessionTag;
    /**
     * Wall-clock start of the first ready state since creation or the last idle; zero means the
     * play clock has not started.
     */
    public long playStartMillis;
    /**
     * Sum of finished ready stretches in milliseconds; the stretch still in progress is added only
     * when the state leaves ready.
     */
    public int playedMillis;
    /**
     * True while the last reported state was ready, whether or not playback is paused.
     */
    public boolean isPlaying;
    public long playStateChangeMillis;
    public EventTime lastEventTime;
    public long lastEventMillis;
    public long bandwidthBytes;
    public long lastBandwidthEstimate;

    public PlaybackStatsProvider(ExoPlayer player) {
        this.player = player;
    }

    /**
     * Every callback calls this first, so lastEventTime and lastEventMillis always pair the newest
     * event with the wall-clock time it arrived.
     */
    public final void recordEventTime(EventTime eventTime) {
        lastEventTime = eventTime;
        lastEventMillis = System.currentTimeMillis();
    }

    @Override
    public final void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        recordEventTime(eventTime);
        // Adds each report's byte count to a running total, while the bitrate keeps only the
        // latest estimate.
        bandwidthBytes += totalBytesLoaded;
        lastBandwidthEstimate = bitrateEstimate;
    }

    @Override
    public final void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        recordEventTime(eventTime);
    }

    @Override
    public final void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
        recordEventTime(eventTime);
    }

    @Override
    public final void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        recordEventTime(eventTime);
    }

    /**
     * Starts timing at the first ready state and adds up ready time. The play clock counts only
     * while the state is ready. The idle state discards all totals, including any ready time not
     * yet added.
     */
    @Override
    public final void onPlaybackStateChanged(EventTime eventTime, int state) {
        recordEventTime(eventTime);

        if(state == Player.STATE_IDLE) {
            playStartMillis = 0;
            playedMillis = 0;
            playStateChangeMillis = 0;
        }

        // Ready at 1000 ms starts the clock; buffering at 4000 adds 3000 through the branch below,
        // and ready again at 6000 starts a new stretch.
        if(playStartMillis == 0 && state == Player.STATE_READY) {
            playStartMillis = System.currentTimeMillis();
            playedMillis = 0;
            playStateChangeMillis = System.currentTimeMillis();
        }

        boolean playing = state == Player.STATE_READY;

        if(playStartMillis > 0 && playing != isPlaying) {
            if(playing) {
                playStateChangeMillis = System.currentTimeMillis();
            } else {
                playedMillis = (int) (System.currentTimeMillis() - playStateChangeMillis + playedMillis);
            }
        }

        isPlaying = playing;
    }

    @Override
    public final void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        recordEventTime(eventTime);
    }

    @Override
    public final void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
        recordEventTime(eventTime);
        // Anchored at the origin, so only width and height carry information.
        this.surfaceRect = new Rect(0, 0, width, height);
    }

    @Override
    public final void onTimelineChanged(EventTime eventTime, int reason) {
        recordEventTime(eventTime);
    }

    @Override
    public final void onTracksChanged(EventTime eventTime, Tracks tracks) {
        recordEventTime(eventTime);
    }

    @Override
    public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        recordEventTime(eventTime);
        this.videoRect = new Rect(0, 0, videoSize.width, videoSize.height);
    }

}
