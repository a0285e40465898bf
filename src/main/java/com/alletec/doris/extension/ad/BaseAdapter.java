/*
 * Tracks the ad clip in progress and reports its playback position to the session manager, both
 * from a repeating poll on a main-looper handler and from quartile events. Reported positions only
 * move forward, and polling stops by itself once the extension has no session manager.
 */
package com.alletec.doris.extension.ad;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.alletec.doris.common.ad.sdk.AdvertBreakClip;
import com.alletec.doris.common.ad.sdk.AdvertSessionManager;
import com.alletec.doris.entity.DorisAdEvent;
import com.alletec.doris.extension.AdvertExtension;

import es.lorretec.media3.common.Timeline;
import es.lorretec.media3.common.util.Log;

import java.util.Objects;

@SuppressLint("DefaultLocale")
public abstract class BaseAdapter {
    public final Timeline.Period period;
    public final Timeline.Window window;

    public final AdvertExtension extension;
    public final Handler handler;
    public final long pollIntervalMs;

    // Each run reports the position and posts the next poll.
    public final Runnable positionRunnable = this::schedulePolling;

    public long windowOrigin;
    public long timelineStart;
    public long timelineOffset;
    public int breakIndex;
    public long lastReportedPosition;
    public AdvertBreakClip currentClip;

    public BaseAdapter(AdvertExtension extension) {
        this.extension = extension;
        this.period = new Timeline.Period();
        this.window = new Timeline.Window();
        // Evaluates to 500 ms between polls.
        this.pollIntervalMs = Math.max(200L, 500L);
        this.handler = new Handler(Looper.getMainLooper());
        // Starting below zero lets a first report at position 0 pass the forward-only check in
        // reportProgress.
        this.lastReportedPosition = -1L;

        Objects.toString(extension.adType);
    }

    public final void setTimelineState(long offset, long start, long position, long duration) {
        timelineStart = offset;
        timelineOffset = start;

        String.format("timeline [start (%.3f, %d), dur %.3f, pos %.3f]",
                offset / 1000.0F, start, duration / 1000.0F, position / 1000.0F);
    }

    public abstract long getCurrentPosition();

    public abstract void updateTimeline(Timeline timeline);

    public final void reportProgress(long position) {
        final AdvertSessionManager sessionManager = extension.getSessionManager();
        // Positions below the last reported one are ignored, e.g. after 5,000 has been reported, a
        // report of 4,800 is dropped; nothing is sent without a current clip.
        if (position >= 0 && position >= lastReportedPosition && sessionManager != null) {
            final AdvertBreakClip currentClip = this.currentClip;
            if (currentClip != null) {
                lastReportedPosition = position;

                final long clipStartTime = currentClip.startTime;
                sessionManager.updateAdPosition(breakIndex, clipStartTime, position);
            }
        }
    }

    public final void schedulePolling() {
        Runnable run = positionRunnable;
        if (handler != null) {
            // Removing the pending run first keeps at most one poll queued, however often this is
            // called.
            handler.removeCallbacks(run);
        }

        if (extension.getSessionManager() == null) {
            // Returning before the repost ends the polling loop until resume or another call
            // restarts it.
            return;
        }

        if (currentClip != null) {
            reportProgress(getCurrentPosition());
        }

        final Handler handler = this.handler;
        handler.postDelayed(run, pollIntervalMs);
    }

    public final void onAdEvent(DorisAdEvent.AdIdsEvent adEvent) {
        AdvertBreakClip currentClip = this.currentClip;
        if (currentClip == null) {
            return;
        }

        if (adEvent instanceof DorisAdEvent.AdFirstQuartile) {
            // Quartile events report a fixed point of the clip plus 10 ms, e.g. a 20,000 ms clip
            // gives 5,010 here; if a poll has already reported past that point, this call does
            // nothing.
            reportProgress(10 + Math.round(0.25 * currentClip.duration));

        } else if (adEvent instanceof DorisAdEvent.AdMidpoint) {
            reportProgress(10 + Math.round(0.5 * currentClip.duration));

        } else if (adEvent instanceof DorisAdEvent.AdThirdQuartile) {
            reportProgress(10 + Math.round(0.75 * currentClip.duration));

        } else if (adEvent instanceof DorisAdEvent.AdEnded) {
            // With no clip, polls keep running but report nothing until a new clip is set.
            this.currentClip = null;
        }
    }
}
