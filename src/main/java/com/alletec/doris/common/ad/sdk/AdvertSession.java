/*
 * Holds the ad state of one playback: the ordered break list, the active break and clip, and the
 * marker positions derived from them, and turns changes in that state into listener callbacks
 * through the event handler. updateActive emits advert-end, break-end, break-start and
 * advert-start in that order, and rebuilds markers when the active break changes. updateMarkers,
 * toTimelinePosition and toContentPosition all read the same breaks array and timeOffset, so
 * markers reflect whatever breaks were set last. In live sessions, or when break duration is
 * ignored, timeline and content positions are the same.
 */
package com.alletec.doris.common.ad.sdk;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alletec.doris.common.ad.sdk.internal.AdvertEventHandler;
import com.alletec.doris.common.ad.util.AdUtil;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

@SuppressLint("DefaultLocale")
public final class AdvertSession {

    /**
     * Shared with the manager, which disables and clears it on release; each dispatch in this
     * class checks its disabled flag first.
     */
    public final AdvertEventHandler eventHandler;

    public final boolean live;
    /**
     * When true, break durations count as zero: position conversions return their input unchanged
     * and findBreakIndex matches no break.
     */
    public final boolean ignoreBreakDuration;

    /**
     * The conversions below accumulate durations in array order, so they assume the breaks are
     * sorted by startTime.
     */
    public AdvertBreak[] breaks;
    public AdvertMarkers markers;

    /**
     * Subtracted from each break start when marker positions are built; trimPastBreaks sets it to
     * the current timeline position.
     */
    public long timeOffset;
    /**
     * Elapsed-realtime stamp of the last marker rebuild in live mode, 0 otherwise; trimPastBreaks
     * rebuilds markers once this is over 3000 ms old.
     */
    public long lastUpdateTime;

    public String externalSessionId;
    /**
     * Key of the clip that was active before the last clip change; updateAdPosition drops reports
     * for this key so that clip does not become active again.
     */
    public String previousClipId;
    public AdvertBreak activeBreak;
    public AdvertBreakClip activeClip;

    /**
     * Starts with no breaks and builds an empty marker set at once, so markers is set from
     * construction on; the random id is only logged.
     */
    public AdvertSession(boolean live, boolean usePlaceholder) {
        String id = UUID.randomUUID().toString();
        this.live = live;
        this.ignoreBreakDuration = usePlaceholder;
        eventHandler = new AdvertEventHandler();
        breaks = new AdvertBreak[0];
        updateMarkers();
        Log.i("AdSdkSession", "Initialize session, " + id);
    }

    public final AdvertBreak[] getBreaks() {
        // Returns a copy, so callers cannot replace entries in the session's own array.
        return Arrays.copyOf(breaks, breaks.length);
    }

    /**
     * Returns the index of the first break whose span [start, start + duration) contains the
     * position, or -1. For example, a break at 10000 lasting 5000 matches 12000 but not 15000.
     * With ignoreBreakDuration the factor is 0, the span is empty, and the result is -1 for every
     * position.
     */
    public final int findBreakIndex(long timelinePosition, AdvertBreak[] breaks) {
        final long durationFactor = ignoreBreakDuration ? 0L : 1L;
        for (int n = breaks == null ? 0 : breaks.length, i = 0; i < n; ++i) {
            final AdvertBreak break_ = breaks[i];
            if (break_.startTime <= timelinePosition && break_.startTime + durationFactor * break_.duration > timelinePosition) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the active clip's index inside the active break and reports it 1-based, together with
     * the break's clip count; returns null when the lookup gives -1.
     */
    public final AdvertInfo getActiveAdvertInfo() {
        final AdvertBreak activeBreak = this.activeBreak;
        final AdvertBreakClip activeClip = this.activeClip;
        int index = AdUtil.findClipIndexByPrefix(activeClip != null ? activeClip.key : null, activeBreak);
        if (index == -1) return null;
        return new AdvertInfo(1 + index, activeBreak.clips.length, activeBreak.clips[index]);
    }

    /**
     * Replaces the active clip and break and fires end and start events for whatever changed.
     * timelineChanged is returned unchanged only when no advert or break transition applies; any
     * transition forces false, even when dispatch is disabled. This lets updateBreaks send
     * onSessionReady only for changes not already reported as a transition.
     */
    public final synchronized boolean updateActive(boolean timelineChanged, AdvertBreakClip activeClip, AdvertBreak activeBreak) {
        final String oldBreakUid = this.activeBreak != null ? this.activeBreak.key : null;
        final String oldClipUid = this.activeClip != null ? this.activeClip.key : null;
        final String newBreakUid = activeBreak != null ? activeBreak.key : null;
        final String newClipUid = activeClip != null ? activeClip.key : null;
        final boolean hasActiveBreakChanged = !Objects.equals(oldBreakUid, newBreakUid);
        final boolean isSameClip = Objects.equals(oldClipUid, newClipUid);
        if (!isSameClip) {
            // A newly active clip gets snapToEnd set and its playhead reset to -1, so its progress
            // tracking starts fresh.
            if (activeClip != null && !activeClip.snapToEnd) {
                activeClip.snapToEnd = true;
                activeClip.lastPlayhead = -1L;
            }
            if (this.activeClip != null) {
                final long dur = this.activeClip.duration;
                final long gap = dur - this.activeClip.lastPlayhead;
                // the previous clip stopped shortly before its end, so it is treated as completed
                final boolean isEnded = this.activeClip.snapToEnd && gap > 0L && gap < 2000L;

                // For example, duration 15000 and last playhead 14000 give a gap of 1000, so
                // advancing to the full duration fires the clip's remaining tracking events.
                if (isEnded) {
                    final AdvertSessionManager.AnalyticEvent[] events = this.activeClip.advanceTo(dur);

                    this.eventHandler.trackEvent(getActiveAdvertInfo(), this, events);
                }
                // The outgoing clip is returned to the inactive state, so a later return to it
                // starts over.
                if (this.activeClip.snapToEnd) {
                    this.activeClip.snapToEnd = false;
                    this.activeClip.lastPlayhead = -1L;
                }
                this.previousClipId = oldClipUid;
            }
        }

        // The fields are replaced before the end events fire, so listeners see the new state; the
        // old advert info is rebuilt from the saved keys.
        this.activeClip = activeClip;
        this.activeBreak = activeBreak;

        if (!isSameClip) {
            // The old break is found again by key in the current breaks array, not taken from the
            // replaced field.
            final AdvertBreak oldBreak = AdUtil.getBreakByName(oldBreakUid, breaks);
            final int oldIndex = AdUtil.findClipIndexByPrefix(oldClipUid, oldBreak);
            final AdvertInfo oldAdvertInfo = oldIndex == -1 ? null : new AdvertInfo(oldIndex + 1, oldBreak.clips.length, oldBreak.clips[oldIndex]);
            if (oldAdvertInfo != null) {
                if (!this.eventHandler.disabled) {
                    this.eventHandler.dispatch(listener -> listener.onAdvertEnd(oldAdvertInfo, this));
                }
                timelineChanged = false;
            }
        }
        if (hasActiveBreakChanged && oldBreakUid != null) {
            if (!this.eventHandler.disabled) {
                this.eventHandler.dispatch(listener -> listener.onBreakEnd(oldBreakUid, this));
            }
            timelineChanged = false;
        }
        if (hasActiveBreakChanged && newBreakUid != null) {
            if (!this.eventHandler.disabled) {
                this.eventHandler.dispatch(listener -> listener.onBreakStart(newBreakUid, this));
            }
            timelineChanged = false;
        }
        if (!isSameClip) {
            final AdvertBreak newBreak = AdUtil.getBreakByName(newBreakUid, breaks);
            final int newIndex = AdUtil.findClipIndexByPrefix(newClipUid, newBreak);
            final AdvertInfo newAdvertInfo = newIndex == -1 ? null : new AdvertInfo(newIndex + 1, newBreak.clips.length, newBreak.clips[newIndex]);
            if (newAdvertInfo != null) {
                if (!this.eventHandler.disabled) {
                    this.eventHandler.dispatch(listener -> listener.onAdvertStart(newAdvertInfo, this));
                }
                timelineChanged = false;
            }
        }

        // Markers are rebuilt only on a break change, because each break's flag depends on which
        // of its clips have snapToEnd set.
        if (hasActiveBreakChanged) this.updateMarkers();
        return timelineChanged;
    }

    /**
     * Builds one marker per break: its start shifted by timeOffset and, for non-live sessions,
     * mapped to content time so the durations of earlier breaks are excluded. For example, breaks
     * at 0 (30000 long) and at 60000 give markers 0 and 30000. A break's flag is false if it has
     * no clips or any clip has snapToEnd. Listeners are notified only when the times or flags
     * differ from the previous set.
     */
    public final void updateMarkers() {
        final AdvertBreak[] breaks = this.breaks;
        final int breakCount = breaks.length;
        final long[] positions = new long[breakCount];
        final boolean[] activeFlags = new boolean[breakCount];

        for (int i = 0; i < breaks.length; ++i) {
            final AdvertBreak break_ = breaks[i];
            long startTime = break_.startTime - timeOffset;
            if (!live) startTime = toContentPosition(startTime);
            positions[i] = startTime;
            final AdvertBreakClip[] clips = break_.clips;
            boolean hasActiveClip = clips.length == 0;
            for (AdvertBreakClip clip : clips) {
                if (clip.snapToEnd) {
                    hasActiveClip = true;
                    break;
                }
            }
            activeFlags[i] = !hasActiveClip;
        }

        lastUpdateTime = live ? SystemClock.elapsedRealtime() : 0L;
        final AdvertMarkers previous = this.markers;
        if (previous == null || previous.times.length != breakCount || !Arrays.equals(previous.times, positions) || !Arrays.equals(this.markers.activeFlags, activeFlags)) {
            this.markers = new AdvertMarkers(positions, activeFlags, breakCount);
            if (!this.eventHandler.disabled) {
                final AdvertMarkers markers = this.markers;
                this.eventHandler.dispatch(listener -> listener.onMarkersChanged(markers, this));
            }
        }
    }

    /**
     * Adds the duration of every break that starts at or before the growing position. With a 30000
     * break at 10000, content 5000 stays 5000, while content 10000 becomes 40000 and content 20000
     * becomes 50000.
     */
    public final long toTimelinePosition(long contentPosition) {
        if (ignoreBreakDuration || live) return contentPosition;

        long offset = 0L;
        for (AdvertBreak break_ : breaks) {
            final long position = contentPosition + offset;
            if (position < break_.startTime) return position;
            offset += break_.duration;
        }
        return contentPosition + offset;
    }

    /**
     * Inverse of toTimelinePosition: subtracts the durations of breaks ending before the position.
     * With a 30000 break at 10000, timeline 25000 maps to 10000 and timeline 50000 maps to 20000.
     */
    public final long toContentPosition(long timelinePosition) {
        if (ignoreBreakDuration || live) return timelinePosition;

        long offset = 0L;
        for (AdvertBreak break_ : breaks) {
            // a position inside a break maps to the start of that break
            if (timelinePosition <= break_.startTime + break_.duration) {
                return Math.min(break_.startTime, timelinePosition) - offset;
            }
            offset += break_.duration;
        }
        return timelinePosition - offset;
    }

    /**
     * Empty ids are ignored, so an existing id is kept. The log line appears only when the id
     * differs case-insensitively, but the stored value always takes the new casing.
     */
    public final void setExternalSession(String externalSessionId) {
        if (TextUtils.isEmpty(externalSessionId)) return;
        if (!externalSessionId.equalsIgnoreCase(this.externalSessionId)) {
            Log.i("AdSdkSession", "Initialize external advert session, " + externalSessionId);
        }
        this.externalSessionId = externalSessionId;
    }

    /**
     * Parallel arrays of marker times and per-break flags, truncated or padded to count when the
     * given length differs.
     */
    public static class AdvertMarkers {

        public final long[] times;
        public final boolean[] activeFlags;

        public AdvertMarkers(long[] times, boolean[] activeFlags, int count) {
            final boolean usage = times.length != count;

            this.times = usage ? Arrays.copyOf(times, count) : times;
            this.activeFlags = usage ? Arrays.copyOf(activeFlags, count) : activeFlags;
        }
    }

    /**
     * clipIndex is 1-based as built by the session; clipCount is the number of clips in the break.
     */
    public static class AdvertInfo {

        public final int clipIndex;
        public final int clipCount;
        public final AdvertBreakClip clip;

        public AdvertInfo(int clipIndex, int clipCount, AdvertBreakClip clip) {
            this.clipIndex = clipIndex;
            this.clipCount = clipCount;
            this.clip = clip;
        }
    }
}
