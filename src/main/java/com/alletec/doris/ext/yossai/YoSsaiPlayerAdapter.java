/*
 * Forwards player listener callbacks to a PlaybackEventHandler as SDK events, with positions taken
 * from YoTimeManager. When constructed with polling, it also reports the playhead every 250 ms on
 * the main looper. onPlaybackStateChanged records the new state and then re-runs
 * onPlayWhenReadyChanged, so start, resume and pause events follow readiness. onTimelineChanged
 * computes the time offset for the time manager's timeline handler and, for live streams, drops
 * the ad playback state once its last ad group has fallen behind.
 */
package com.alletec.doris.ext.yossai;

import android.os.Handler;
import android.os.Looper;

import com.alletec.doris.ext.yossai.internal.TimelineHandler;
import com.alletec.doris.ext.yossai.internal.YoTimeManager;
import com.velnodex.admanagement.PlaybackEventHandler;
import com.velnodex.admanagement.PlaybackEventHandler.PlayerEvent;

import es.lorretec.media3.common.AdPlaybackState;
import es.lorretec.media3.common.Player;
import es.lorretec.media3.common.Timeline;
import es.lorretec.media3.common.util.Log;
import es.lorretec.media3.common.util.Util;

/**
 * Reports ExoPlayer state changes to a Velnodex PlaybackEventHandler. Every callback does nothing
 * until eventHandler is set.
 */
public class YoSsaiPlayerAdapter implements Player.Listener {

    public final YoTimeManager timeManager;
    // Only set when the playhead is polled.
    public final Handler handler;
    /**
     * Runs schedulePoll, which reposts this same runnable, so one post keeps polling going until
     * it is removed.
     */
    public final Runnable pollRunnable = this::schedulePoll;

    public PlaybackEventHandler eventHandler;
    /**
     * Set on PAUSE so the next play while ready is reported as RESUME instead of START.
     */
    public boolean paused = false;
    public boolean muted = false;
    /**
     * Previous non-idle playback state, used to detect entering and leaving buffering.
     */
    public int lastPlaybackState = Player.STATE_IDLE;

    public YoSsaiPlayerAdapter(boolean pollPlayhead, YoTimeManager timeManager) {
        // A null handler disables polling; schedulePoll then reports nothing.
        this.handler = pollPlayhead ? new Handler(Looper.getMainLooper()) : null;
        this.timeManager = timeManager;
    }

    public final void schedulePoll() {
        final Runnable pollRunnable = this.pollRunnable;
        final Handler handler = this.handler;
        // Pending polls are removed first so at most one is ever queued, even when a callback and
        // the poll itself both reschedule.
        if (handler != null) handler.removeCallbacks(pollRunnable);

        if (hasNoEventHandler()) return;

        if (handler != null) {
            final YoTimeManager manager = timeManager;
            long pos = manager.currentPosition();
            eventHandler.onPlayhead(pos);

            final long duration = manager.timelineHandler.contentDuration;
            // Remaining time is the offset-adjusted content end minus the position. With duration
            // 60000, zero offset and position 59700, 300 is under Math.max(500, 250) = 500, so
            // onNearEnd fires, and it fires again on every poll inside that window. A duration of
            // 0 or less never triggers it.
            final long remaining = (duration > 0L ? manager.addOffset(duration) : 0L) - pos;
            if (duration > 0L && remaining < Math.max(500, 250)) {
                manager.extension.listener.onNearEnd();
            }

            handler.postDelayed(pollRunnable, 250L);
        }
    }

    public final boolean hasNoEventHandler() {
        return eventHandler == null;
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        if (hasNoEventHandler()) return;
        // Mute is derived from a volume of 0 alone, and the event is sent only when that differs
        // from the stored flag.
        boolean currentlyMuted = volume == 0;
        if (this.muted != currentlyMuted) {
            this.muted = !this.muted;
            eventHandler.onMuteChanged(this.muted);
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady,
                                       int reason) {
        if (hasNoEventHandler()) return;

        final YoTimeManager manager = timeManager;
        // Play state changes are reported only while the player is READY; otherwise they are
        // ignored.
        if (manager.getPlayer().getPlaybackState() != Player.STATE_READY) return;

        final PlayerEvent event;
        if (playWhenReady) {
            if (paused) {
                event = PlayerEvent.RESUME;
                paused = false;
            } else {
                event = PlayerEvent.START;
            }
        } else {
            event = PlayerEvent.PAUSE;
            paused = true;
        }

        long pos = manager.currentPosition();
        eventHandler.onPlayerEvent(event, pos);

        // START and RESUME begin polling, and PAUSE removes the queued poll.
        if (event == PlayerEvent.START || event == PlayerEvent.RESUME) {
            schedulePoll();
        } else {
            Log.getLogLevel();
            final Handler handler = this.handler;
            if (handler == null) return;
            handler.removeCallbacks(pollRunnable);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // IDLE is ignored completely, so it never replaces lastPlaybackState.
        if (hasNoEventHandler() || playbackState == Player.STATE_IDLE) return;

        final YoTimeManager manager = timeManager;
        long pos = manager.currentPosition();

        if (playbackState == Player.STATE_ENDED) {
            final Handler handler = this.handler;
            if (handler != null) handler.removeCallbacks(pollRunnable);
            eventHandler.onPlayerEvent(PlayerEvent.STOP, pos);
        } else if (playbackState == Player.STATE_BUFFERING && lastPlaybackState != Player.STATE_BUFFERING) {
            eventHandler.onPlayerEvent(PlayerEvent.STALL, pos);
        } else if (playbackState == Player.STATE_READY) {
            if (lastPlaybackState == Player.STATE_BUFFERING) {
                eventHandler.onPlayerEvent(PlayerEvent.CONTINUE, pos);
            } else {
                eventHandler.onPlayerEvent(PlayerEvent.READY, pos);
            }
        }

        // Stored after dispatch so the branches above compare against the previous state.
        lastPlaybackState = playbackState;

        // Re-evaluate the play state for the new playback state.
        onPlayWhenReadyChanged(manager.getPlayer().getPlayWhenReady(), 4);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                                              Player.PositionInfo newPosition,
                                              int reason) {
        // Only seek discontinuities are reported; other reasons are ignored.
        if (hasNoEventHandler() || reason != Player.DISCONTINUITY_REASON_SEEK) return;

        final long pos = timeManager.currentPosition();
        eventHandler.onPlayerEvent(PlayerEvent.SEEK, pos);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        TimelineHandler timelineHandler  = timeManager.timelineHandler;
        Timeline.Window window = timelineHandler.window;
        YoTimeManager yoTimeManager = timelineHandler.timeManager;

        // Unlike the other callbacks, this one runs without an event handler, but it ignores empty
        // timelines and windows shorter than 1 ms.
        if (timeline == null || timeline.isEmpty()) return;

        timeline.getWindow(0, window);
        final long duration = Util.usToMs(window.durationUs);
        if (duration < 1) return;

        final int state = yoTimeManager.stateCode;

        long offset = yoTimeManager.addOffset(0);
        // State 2 uses the negated position of the current period in the window. State 0 measures
        // the window start against the first window start seen; for example, a first start of
        // 1000000 and a current one of 1006000 give 6000. Any other state keeps addOffset(0).
        if (state == 2) {
            final long period = Util.usToMs(timeline.getPeriod(yoTimeManager.getPlayer().getCurrentPeriodIndex(), timelineHandler.period).positionInWindowUs);
            offset = -period;
        } else if (state == 0) {
            final long startMs = window.windowStartTimeMs;
            if (timelineHandler.firstWindowStartMs == 0) {
                timelineHandler.firstWindowStartMs = startMs; // The first window start becomes the zero point.
            }

            offset = startMs - timelineHandler.firstWindowStartMs;
        }

        timelineHandler.update(offset, duration, yoTimeManager.getPlayer().getCurrentPosition());

        // Clear the ad playback state once its last ad group has left the window.
        if (yoTimeManager.isLive()) {
            AdPlaybackState adPlaybackState = yoTimeManager.adPlaybackState;
            int index = adPlaybackState != null ? adPlaybackState.adGroupCount : 0;
            if (index > 0) {
                // The last ad group's time, converted from microseconds to milliseconds. Once
                // removing the offset leaves it at 0 or below, the whole ad playback state is
                // cleared.
                long pos = adPlaybackState.getAdGroup(index - 1).timeUs / 1000;
                if (yoTimeManager.removeOffset(pos) <= 0) {
                    yoTimeManager.updateAdPlaybackState(null, null);
                    Log.getLogLevel();
                }
            }
        }
    }

}
