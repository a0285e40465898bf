/*
 * Feeds playback and ad-schedule updates into one AdvertSession and forwards the resulting
 * callbacks to registered EventListeners. updateBreaks merges a new break list into the session,
 * updateAdPosition switches the active clip and fires tracking events, and trimPastBreaks drops
 * breaks already played past. All three return early once release has run. release disables the
 * shared event handler, clears listeners and pending messages, and empties the session.
 */
package com.alletec.doris.common.ad.sdk;

import android.os.SystemClock;
import android.util.Log;

import com.alletec.doris.common.ad.sdk.internal.AdvertEventHandler;
import com.alletec.doris.common.ad.util.AdUtil;

import java.util.Arrays;
import java.util.Objects;

public class AdvertSessionManager implements AnalyticEventHandler {

    public final AdvertSession session;

    /**
     * Set by release and never cleared; the update methods check it first.
     */
    public boolean released;

    /**
     * Every callback has an empty default, so a listener overrides only the ones it needs.
     */
    public interface EventListener {

        default void onAnalyticEvent(AnalyticEvent event, AdvertSession session) {
        }

        default void onSessionReady(AdvertSession session) {
        }

        default void onAdvertStart(AdvertSession.AdvertInfo info, AdvertSession session) {
        }

        default void onMarkersChanged(AdvertSession.AdvertMarkers markers, AdvertSession session) {
        }

        default void onAdvertProgress(long progressMs, AdvertSession.AdvertInfo info, AdvertSession session) {
        }

        default void onBreakStart(String breakUid, AdvertSession session) {
        }

        default void onAdvertEnd(AdvertSession.AdvertInfo info, AdvertSession session) {
        }

        default void onBreakEnd(String breakUid, AdvertSession session) {
        }
    }

    public enum SessionError {
        TIMEOUT,
        PARSING_ERROR
    }

    public enum PlayerEvent {
        PAUSE,
        RESUME,
        MUTE,
        UNMUTE,
        FULLSCREEN,
        EXIT_FULLSCREEN,
        ADVERT_REWIND,
        ADVERT_SKIP,
        ADVERT_CLICK,
        ADVERT_TAP
    }

    /**
     * These constants are what a clip's advanceTo returns and what trackEvent receives.
     */
    public enum AnalyticEvent {
        creativeView,
        impression,
        start,
        firstQuartile,
        midpoint,
        thirdQuartile,
        complete,
        close,
        pause,
        resume,
        mute,
        unmute,
        fullscreen,
        exitFullscreen,
        rewind,
        skip,
        error
    }


    public AdvertSessionManager(boolean live, boolean usePlaceholder) {
        this.session = new AdvertSession(live, usePlaceholder);
    }

    /**
     * Listeners go straight into the session handler's list, which release clears.
     */
    public final void addEventListener(EventListener eventListener) {
        this.session.eventHandler.listeners.add(eventListener);
    }

    /**
     * Resolves the break and clip for this report, and if the clip is missing logs a session dump
     * and returns. Otherwise it ignores the clip that was just left, makes the clip active, and
     * fires any tracking events reached at clipPosition.
     */
    public final void updateAdPosition(int clipIndex, long timelinePosition, long clipPosition) {
        if (this.released) return;

        final AdvertSession session = this.session;
        final AdvertBreak break_ = AdUtil.getBreakByName(String.valueOf(timelinePosition), session.breaks);
        final AdvertBreakClip clip = AdUtil.getClip(clipIndex, break_);
        // The dump lists each break and clip with its key, id, duration in seconds and snapToEnd
        // flag, using '-' for null fields, so the log shows what the lookup searched.
        if (clip == null) {
            final Character none = '-';
            final StringBuilder description = new StringBuilder("Session{actAdUid='");
            description.append(session.activeClip == null ? (Object) none : (Object) session.activeClip.key);
            description.append("', actBreakUid='");
            description.append(session.activeBreak == null ? (Object) none : (Object) session.activeBreak.key);
            description.append("', breakCount=");
            description.append(session.breaks.length);
            for (AdvertBreak sessionBreak : session.breaks) {
                description.append(", ");
                final StringBuilder breakText = new StringBuilder("Break{uid='");
                breakText.append(sessionBreak.key);
                breakText.append("', id='");
                breakText.append(sessionBreak.breakId == null ? (Object) none : (Object) sessionBreak.breakId);
                breakText.append("', dur=");
                breakText.append(sessionBreak.duration / 1000F);
                breakText.append(", act=");
                // Same test as in updateMarkers but before negation: true when the break has no
                // clips or any clip has snapToEnd.
                boolean hasActiveClip = sessionBreak.clips.length == 0;
                for (AdvertBreakClip breakClip : sessionBreak.clips) {
                    if (breakClip.snapToEnd) {
                        hasActiveClip = true;
                        break;
                    }
                }
                breakText.append(hasActiveClip);
                breakText.append(", ads=");
                breakText.append(sessionBreak.clips.length);
                for (AdvertBreakClip breakClip : sessionBreak.clips) {
                    breakText.append(", ");
                    breakText.append(new StringBuilder("Ad{uid='").append(breakClip.key).append("', id='")
                            .append(breakClip.adId == null ? (Object) none : (Object) breakClip.adId)
                            .append("', dur=").append(breakClip.duration / 1000F)
                            .append(", act=").append(breakClip.snapToEnd).append("}").toString());
                }
                description.append(breakText.append("}").toString());
            }
            Log.w("AdSdkSession", String.format("updateAdTimeline ignore, advert not found, [%.3f, %.3f, %d], session %s", timelinePosition / 1000F, clipPosition / 1000F, clipIndex, description.append('}').toString()));
            return;
        }
        // Reports for previousClipId are dropped, so the clip just left does not become active
        // again from a late update.
        if (clip.key.equals(session.previousClipId)) return;

        // Passes false and discards the result, so a position update never leads to
        // onSessionReady.
        session.updateActive(false, clip, break_);
        final AdvertEventHandler eventHandler = session.eventHandler;
        final AdvertSession.AdvertInfo advertInfo = session.getActiveAdvertInfo();
        if (advertInfo != null) {
            final AnalyticEvent[] events = advertInfo.clip.advanceTo(clipPosition);
            eventHandler.trackEvent(advertInfo, session, events);
            // Progress is dispatched only when advanceTo returned a non-null event array.
            if (events != null && !eventHandler.disabled) {
                eventHandler.dispatch(listener -> listener.onAdvertProgress(clipPosition, advertInfo, session));
            }
        }
    }

    public final void updateBreaks(AdvertBreakClip activeClip, AdvertBreak activeBreak, AdvertBreak[] breaks) {
        if (this.released) return;

        final AdvertSession session = this.session;
        final AdvertEventHandler eventHandler = session.eventHandler;
        final int newCount = breaks == null ? 0 : breaks.length;
        final int oldCount = session.breaks == null ? 0 : session.breaks.length;

        if (newCount != 0) {
            int oldIndex = 0;
            boolean isTimelineChanged = false;
            // Starts at the largest size the merge could need and drops by one for each matched or
            // dropped old break, ending as the merged length (4 to 2 in the example).
            int newCapacity = newCount + oldCount;
            AdvertBreak[] mergedBreaks = new AdvertBreak[newCapacity];
            final long lastStartTime = oldCount == 0 ? -1L : session.breaks[oldCount - 1].startTime;
            int i = 0;
            while (i < breaks.length) {
                AdvertBreak newBreak = breaks[i];
                // old breaks that start before the new one are dropped
                while (oldIndex < oldCount && newBreak.startTime > session.breaks[oldIndex].startTime) {
                    --newCapacity;
                    ++oldIndex;
                    isTimelineChanged = true;
                }
                // A new break past the last old start, or any new break once the old ones run out,
                // is left for the tail copy below.
                if (newBreak.startTime > lastStartTime || oldIndex >= oldCount) break;
                AdvertBreak oldBreak = session.breaks[oldIndex];
                if (newBreak.startTime == oldBreak.startTime) {
                    --newCapacity;
                    // A matching start time pairs the breaks; the pair counts as unchanged only if
                    // id, duration, clip count and every clip compare equal.
                    boolean isSameBreak = Objects.equals(newBreak.breakId, oldBreak.breakId) && newBreak.startTime == oldBreak.startTime && newBreak.duration == oldBreak.duration && newBreak.clips.length == oldBreak.clips.length;
                    if (isSameBreak) {
                        for (int j = 0; j < newBreak.clips.length; ++j) {
                            if (!AdvertBreakClip.isSameAs(newBreak.clips[j], oldBreak.clips[j])) {
                                isSameBreak = false;
                                break;
                            }
                        }
                    }
                    if (!isSameBreak) isTimelineChanged = true;
                    mergedBreaks[i] = newBreak;
                    ++oldIndex;
                    ++i;
                    continue;
                }
                // A new break starting before the next old one has no counterpart and is inserted
                // as it is.
                mergedBreaks[i] = newBreak;
                isTimelineChanged = true;
                ++i;
            }
            // Old breaks left over after the new list is exhausted are dropped.
            if (oldIndex < oldCount) {
                newCapacity -= oldCount - oldIndex;
                isTimelineChanged = true;
            }
            if (newCapacity != newCount + oldCount)
                mergedBreaks = Arrays.copyOf(mergedBreaks, newCapacity);
            // The remaining slots take the last new breaks in order; in the example, C fills slot
            // 1.
            int remaining = newCapacity - i;
            if (remaining > 0) {
                System.arraycopy(breaks, newCount - remaining, mergedBreaks, i, remaining);
                isTimelineChanged = true;
            }

            if (isTimelineChanged) {
                session.breaks = mergedBreaks;
                session.updateMarkers();
            }
            // The active break and clip are looked up again by key in the resulting array, so the
            // session points at the current objects.
            final AdvertBreak gayBreak = AdUtil.getBreakByName(activeBreak != null ? activeBreak.key : null, session.breaks);
            final AdvertBreakClip gayClip = AdUtil.getClip(AdUtil.findClipIndexByPrefix(activeClip != null ? activeClip.key : null, gayBreak), gayBreak);

            // onSessionReady fires only when the timeline changed and updateActive raised no
            // advert or break transition.
            if (session.updateActive(isTimelineChanged, gayClip, gayBreak) && !eventHandler.disabled)
                eventHandler.dispatch(listener -> listener.onSessionReady(session));
        } else if (oldCount != 0) {
            session.breaks = new AdvertBreak[0];
            session.updateMarkers();
            if (!eventHandler.disabled) {
                eventHandler.dispatch(listener -> listener.onSessionReady(session));
            }
        }
    }

    /**
     * The handler is disabled before the state is emptied, so the final updateMarkers dispatches
     * nothing.
     */
    public final void release() {
        this.released = true;
        final AdvertSession session = this.session;
        final AdvertEventHandler eventHandler = session.eventHandler;

        eventHandler.disabled = true;
        eventHandler.listeners.clear();
        eventHandler.disposables.dispose();
        eventHandler.handler.removeCallbacksAndMessages(null);
        session.activeClip = null;
        session.activeBreak = null;
        session.breaks = new AdvertBreak[0];
        session.updateMarkers();
    }

    /**
     * Records timelinePosition as the marker offset, then drops every break up to the last one
     * that ended before it. For example, breaks ending at 40000 and 100000 with position 50000
     * leave only the second. In live mode, markers are also rebuilt when the last rebuild is over
     * 3000 ms old.
     */
    public final void trimPastBreaks(long timelinePosition) {
        if (this.released) return;

        final AdvertSession session = this.session;
        // Index of the last finished break, or -1 when there is nothing to trim.
        int timeOffset = -1;
        session.timeOffset = timelinePosition;

        final AdvertBreak[] breaks = session.breaks;
        int breakCount = breaks.length;

        while (--breakCount >= 0) {
            final AdvertBreak break_ = breaks[breakCount];
            if (break_.startTime + (session.ignoreBreakDuration ? 0L : break_.duration) < timelinePosition) {
                timeOffset = breakCount;
                break;
            }
        }
        if (timeOffset >= 0) {
            // breakCount is reused as the number of breaks kept after that index; it is zero when
            // the last break has finished.
            final AdvertBreak[] trimmed = new AdvertBreak[breakCount = breaks.length - timeOffset - 1];
            if (breakCount > 0) System.arraycopy(breaks, timeOffset + 1, trimmed, 0, breakCount);
            session.breaks = trimmed;
            session.updateMarkers();
            final AdvertEventHandler eventHandler = session.eventHandler;
            if (!eventHandler.disabled) {
                eventHandler.dispatch(listener -> listener.onSessionReady(session));
            }
        }
        // After a trim, updateMarkers has just reset lastUpdateTime, so this check only triggers a
        // rebuild when no trim ran recently.
        if (session.live) {
            final long gap = SystemClock.elapsedRealtime() - session.lastUpdateTime;
            if (gap > 3000L) session.updateMarkers();
        }
    }
}
