/*
 * Maps between player positions and an offset content timeline for a session with server-side
 * inserted ads, and keeps the player's AdPlaybackState in step with the session's linear ad
 * breaks. Positions in milliseconds are shifted by the timeline handler's offset and compared
 * against ad group times in microseconds, so most methods multiply or divide by 1000. Session
 * updates reach onSessionUpdated and syncAdState, which either patch ad states in place or ask the
 * session handler to rebuild the whole state. updateAdPlaybackState stores the result and arms the
 * seek handler. Seeks go through seekWithSnapBack, which can move a backward seek before a partly
 * watched break and then lands on the start of any fragment still to play, while
 * handlePostRollSkip covers seeks at or past the content end.
 */
package com.alletec.doris.ext.yossai.internal;

import android.net.Uri;

import com.alletec.doris.entity.DorisAdEvent;
import com.alletec.doris.ext.yossai.ExoDorisYoSsaiExtension;
import com.alletec.doris.ext.yossai.SessionExKt;
import com.alletec.doris.ext.yossai.YoSsaiEventObserver;
import com.velnodex.admanagement.AdBreak;
import com.velnodex.admanagement.Advert;
import com.velnodex.admanagement.Session;

import es.lorretec.media3.common.AdPlaybackState;
import es.lorretec.media3.common.C;
import es.lorretec.media3.common.MediaItem;
import es.lorretec.media3.common.util.Log;
import es.lorretec.media3.exoplayer.ExoPlayer;

import java.util.Collections;
import java.util.List;

public class YoTimeManager {

    public final ExoDorisYoSsaiExtension extension;
    public final TimelineHandler timelineHandler;
    public final SeekHandler seekHandler;
    public final YoSessionHandler sessionHandler;

    /**
     * Null until updateAdPlaybackState first runs; every reader here treats null as zero ad
     * groups. AdPlaybackState is immutable, so changes are made by assigning a new instance.
     */
    public AdPlaybackState adPlaybackState;

    /**
     * Starts as NONE; isLive counts LIVE and DVRLIVE as live, and seekWithSnapBack applies its
     * backward snap for every mode other than VOD.
     */
    public Session.PlaybackMode playbackMode;
    public int stateCode;

    /**
     * Each handler gets this manager when it is built; stateCode and playbackMode are assigned
     * only after all three handlers exist.
     */
    public YoTimeManager(ExoDorisYoSsaiExtension ssaiExtension) {
        extension = ssaiExtension;

        timelineHandler = new TimelineHandler(this);
        seekHandler = new SeekHandler(this);
        sessionHandler = new YoSessionHandler(this);

        stateCode = 4;
        playbackMode = Session.PlaybackMode.NONE;
    }

    /**
     * Player position in milliseconds, moved onto the offset timeline that fragmentAt and
     * seekWithSnapBack use.
     */
    public final long currentPosition() {
        return addOffset(getPlayer().getCurrentPosition());
    }

    public final ExoPlayer getPlayer() {
        return extension.doris.exoPlayer;
    }

    /**
     * Removes the offset, then clamps into [0, contentDuration]. With offset 5000 and
     * contentDuration 60000, an input of 3000 gives 0 and 70000 gives 60000.
     */
    public final long clampSeekPosition(long positionInPeriod) {
        long time = removeOffset(positionInPeriod);
        if (time < 0) {
            return 0L;
        } else {
            long contentDuration = timelineHandler.contentDuration;
            return time > contentDuration ? contentDuration : time;
        }
    }

    public final String getShortSessionId() {
        String sessionId = sessionHandler.sessionId;
        // Ids longer than 16 characters are cut to their first 16 and marked with an ellipsis.
        return sessionId.length() > 16 ? sessionId.substring(0, 16) + "..." : sessionId;
    }

    public final boolean isLive() {
        return playbackMode == Session.PlaybackMode.LIVE || playbackMode == Session.PlaybackMode.DVRLIVE;
    }

    public final void handlePostRollSkip(long position, boolean userInteraction) {
        final long contentDuration = timelineHandler.contentDuration;
        // When contentDuration is not yet positive the threshold is 0, so any non-negative
        // position on a non-live stream takes the skip path.
        final long defaultDuration = contentDuration > 0 ? addOffset(contentDuration) : 0L;
        boolean skipPostRoll = position >= defaultDuration && !isLive();
        YoSsaiEventObserver eventObserver = extension.eventObserver;

        // The post-roll fires only while the observer has not marked it handled; released is
        // cleared first and then set below to whether this call skipped.
        if (!eventObserver.postRollHandled && skipPostRoll) {
            eventObserver.released = false;
            eventObserver.firePostRoll();
        }
        eventObserver.released = skipPostRoll;

        SeekHandler seekHandler = this.seekHandler;
        // A skip cancels all queued seek work; without a skip, only user-driven calls arm a new
        // pending seek at the given position.
        if (skipPostRoll) {
            DorisAdEvent.AdPostRollSkipped adPostRollSkipped = new DorisAdEvent.AdPostRollSkipped();
            SessionExKt.tagYoSsai(adPostRollSkipped);
            eventObserver.dispatchEvent(adPostRollSkipped);
            seekHandler.handler.removeCallbacksAndMessages(null);
            seekHandler.pendingSeek = null;
        } else if (userInteraction) {
            seekHandler.setupPendingSeek(position);
        }
    }

    public final long adjustFromContent(long position) {
        // Content time is first converted to player time by the player's timeline converter and
        // then shifted by the offset.
        return addOffset(extension.doris.timelineConverter.toPlayerTime(position));
    }

    public final long addOffset(long position) {
        // Before the first timeline the offset is 0, and the position is returned unchanged.
        return position + timelineHandler.offset;
    }

    public final long removeOffset(long position) {
        return position - timelineHandler.offset;
    }

    /**
     * Despite its name, the result is the break's end time in microseconds: the group start plus
     * every ad duration. A group at 10000000 with ads of 5000000 and 7000000 ends at 22000000.
     */
    public static long computeBreakDuration(AdPlaybackState.AdGroup adGroup) {
        long time = adGroup.timeUs;
        for (int i = 0; i < adGroup.count; ++i) {
            time += adGroup.durationsUs[i];
        }
        return time;
    }

    /**
     * Returns the part of a break still to play, in milliseconds, or null when the group reports
     * no ad left. A break at 60 s with ads of 10, 15 and 5 s and next index 1 gives [70000,
     * 90000].
     */
    public static YoTimeFragment toFragment(AdPlaybackState.AdGroup adGroup) {
        // Index of the first ad the group still reports as playable; every ad before it counts as
        // completed.
        int completed = adGroup.getNextAdIndexToPlay(-1);
        long[] durations = adGroup.durationsUs;
        int count = adGroup.count;
        if (completed >= count) {
            return null;
        }
        long completedTime = adGroup.timeUs;
        long time = adGroup.timeUs;
        for (int i = 0; i < count; ++i) {
            completedTime += i < completed ? durations[i] : 0;
            time += durations[i];
        }
        return new YoTimeFragment(completedTime / 1000L, time / 1000L, true);
    }

    /**
     * Finds the span holding an offset-timeline position in milliseconds: a single ad if the
     * position lies inside a break, else the content gap before the next break or after the last
     * one. Groups are walked in ascending start order, as AdPlaybackState keeps them, and groups
     * without ads are passed over.
     */
    public final YoTimeFragment fragmentAt(long adjusted) {
        long position = adjusted * 1000L;
        int numAdGroups = adPlaybackState == null ? 0 : adPlaybackState.adGroupCount;
        long endTime = addOffset(0L) * 1000L;

        for (int i = 0; i < numAdGroups; ++i) {
            AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(i);
            if (adGroup.count < 1) continue;
            long startTime = adGroup.timeUs;
            if (position < startTime) {
                return new YoTimeFragment(endTime / 1000L, startTime / 1000L, false);
            }
            for (int j = 0; j < adGroup.count; ++j) {
                long time = startTime + adGroup.durationsUs[j];
                if (position < time) {
                    return new YoTimeFragment(startTime / 1000L, time / 1000L, true);
                }
                startTime = time;
            }
            // The next content gap begins where this break ended.
            endTime = startTime;
        }
        // contentDuration is used in milliseconds, so contentEnd is not divided like the other
        // bounds. With offset 0 and one group at 30 s holding ads of 10 and 20 s, 10000 gives [0,
        // 30000], 35000 gives [30000, 40000] in a break, and 70000 gives [60000, contentEnd].
        long duration = timelineHandler.contentDuration;
        long contentEnd = duration > 0 ? addOffset(duration) : 0L;
        return new YoTimeFragment(endTime / 1000L, contentEnd, false);
    }

    /**
     * Both arguments are offset-timeline milliseconds, and TIME_UNSET as the current time means
     * the player position is read. Returns where the seek should land.
     */
    public final long seekWithSnapBack(long timeCurrent, long timeToSeek) {
        long playbackPosition;
        if (timeCurrent == C.TIME_UNSET) {
            playbackPosition = currentPosition();
        } else {
            playbackPosition = timeCurrent;
        }
        SeekHandler seekHandler = this.seekHandler;
        YoTimeManager timeHandler = this.seekHandler.timeManager;
        // Earlier queued seek work is dropped so that only this call's result can drive the next
        // pending seek.
        seekHandler.handler.removeCallbacksAndMessages(null);
        seekHandler.pendingSeek = null;
        long backward = 0L;
        if (playbackPosition > timeToSeek) {
            boolean vod = timeHandler.playbackMode == Session.PlaybackMode.VOD;
            if (!vod) {
                AdPlaybackState adPlaybackState = timeHandler.adPlaybackState;
                int groupCount = adPlaybackState == null ? 0 : adPlaybackState.adGroupCount;
                for (int i = 0; i < groupCount; ++i) {
                    AdPlaybackState.AdGroup adGroup = timeHandler.adPlaybackState.getAdGroup(i);
                    long breakDuration = computeBreakDuration(adGroup);
                    if (adGroup.count < 1 || breakDuration <= timeToSeek * 1000L) {
                        // Empty group, or the break ends before the seek target
                        continue;
                    }
                    if (adGroup.timeUs >= playbackPosition * 1000L) {
                        // The break starts at or after the current position
                        break;
                    }
                    if (adGroup.getNextAdIndexToPlay(-1) == 0 || adGroup.getNextAdIndexToPlay(-1) > adGroup.count) {
                        // No leading ad of this break has been played yet
                        continue;
                    }
                    // backward is the break's length in milliseconds. Example: break at 100 s
                    // ending at 130 s, current 200 s, target 120 s, next index 1 gives backward
                    // 30000, so the target becomes 90000; it never drops below the offset origin.
                    backward = (breakDuration - adGroup.timeUs) / 1000L;
                    break;
                }
            }
            long newPosition = timeToSeek + -backward;
            timeToSeek = Math.max(newPosition, timeHandler.addOffset(0L));
        }

        // Second pass finds the break whose ads span the target, stopping at the first non-empty
        // group that starts after it.
        long time = timeToSeek * 1000L;
        int numAdGroups = timeHandler.adPlaybackState == null ? 0 : timeHandler.adPlaybackState.adGroupCount;
        AdPlaybackState.AdGroup playbackAd = null;
        for (int i = 0; i < numAdGroups; ++i) {
            AdPlaybackState.AdGroup adGroup = timeHandler.adPlaybackState.getAdGroup(i);
            if (adGroup.count < 1) continue;
            if (time < adGroup.timeUs) {
                break;
            }
            long startMs = adGroup.timeUs;
            for (int j = 0; j < adGroup.count; ++j) {
                startMs += adGroup.durationsUs[j];
                if (time < startMs) {
                    playbackAd = adGroup;
                    break;
                }
            }
            if (playbackAd != null) break;
        }

        long endMs = C.TIME_UNSET;
        YoTimeFragment toSkip = null;
        // Outside a break, the seek handler decides whether some fragment between the current
        // position and the target must play first. Inside a break, the unplayed rest of the break
        // is used, and only a fully played break falls back to the seek handler with the break's
        // own bounds.
        if (playbackAd == null) {
            toSkip = seekHandler.findSkippableFragment(playbackPosition, timeToSeek, timeToSeek);
            endMs = timeToSeek;
        } else {
            toSkip = toFragment(playbackAd);
            if (toSkip == null) {
                long startMs = playbackAd.timeUs / 1000L;
                endMs = computeBreakDuration(playbackAd) / 1000L;
                toSkip = seekHandler.findSkippableFragment(playbackPosition, startMs, endMs);
            }
        }

        // When a fragment is found, the seek lands on its start instead of the target or the break
        // end.
        if (toSkip != null) {
            endMs = toSkip.startTime;
        }

        String text = playbackAd != null ?
                        String.format(" in break [%.3f, %.3f]", playbackAd.timeUs / 1000000f, computeBreakDuration(playbackAd) / 1000000f) : "";
        String.format("Processing snap back ads while seeking to %.3f%s, adjusted %.3f, snapBackAd [%.3f, %.3f], current seek %.3f, pending seek %.3f, %s",
            timeToSeek / 1000f, text, -backward / 1000f,
            toSkip == null ? -1f : toSkip.startTime / 1000f,
            toSkip == null ? -1f : toSkip.endTime / 1000f,
            endMs / 1000f, seekHandler.pendingSeek == null ? -1f : seekHandler.pendingSeek.endTime / 1000f, timeHandler.timelineHandler.timelineLabel);
        Log.getLogLevel();

        // pendingSeek was cleared above, so setup is skipped only when a call in between assigned
        // a new one.
        if (seekHandler.pendingSeek == null) {
            seekHandler.setupPendingSeek(endMs);
        }
        return endMs;
    }

    /**
     * Stores the new state, null included, and forwards a non-null one with the breaks and session
     * id to the session adapter.
     */
    public final void updateAdPlaybackState(List<AdBreak> breaks, AdPlaybackState state) {
        if (state != null) {
            extension.sessionAdapter.updateAdBreaks(sessionHandler.sessionId, state, breaks);
        }
        adPlaybackState = state;
        SeekHandler seekHandler = this.seekHandler;
        // A pending seek at the current position is armed only once the seek handler knows its
        // start and content duration is positive.
        if (!seekHandler.hasUnknownStart() && timelineHandler.contentDuration > 0L) {
            seekHandler.setupPendingSeek(currentPosition());
        }
    }

    public final void onSessionUpdated(long position, Session session) {
        YoSessionHandler sessionHandler = this.sessionHandler;
        if (session != null) {
            String label = session.eventLabel;
            sessionHandler.sessionId = label == null ? "" : label;
            List<AdBreak> breaks = session.getBreaks(AdBreak.BreakType.LINEAR);
            // With no linear breaks only the rebuild threshold is reset; the stored ad state is
            // left as it is.
            if (breaks == null || breaks.isEmpty()) {
                sessionHandler.lastPosition = 0L;
            } else if (position != C.TIME_UNSET) {
                YoTimeManager timeManager = sessionHandler.timeManager;
                AdPlaybackState state = timeManager.adPlaybackState;
                int groups = state == null ? 0 : state.adGroupCount;
                // Rebuilds when position passes the stored threshold or the break count no longer
                // matches the groups. Example: position 50000 with threshold 0 rebuilds and sets
                // 68000; an update at 60000 with the same break count does not.
                boolean isSeek = position > sessionHandler.lastPosition || groups != breaks.size();
                // updates the last position with a margin of 18 seconds
                sessionHandler.lastPosition = position + 18000L;
                if (isSeek) {
                    sessionHandler.buildAdPlaybackState(breaks);
                }
            } else {
                // Without a known position every update rebuilds.
                sessionHandler.buildAdPlaybackState(breaks);
            }
        }
    }

    /**
     * Checks each linear break against the ad group at the same index and rebuilds on the first
     * mismatch in count, start, ad count or ad id. A null session or an empty break list leaves
     * state untouched.
     */
    public final void syncAdState(Session session) {
        YoSessionHandler sessionHandler = this.sessionHandler;
        YoTimeManager timeManager = sessionHandler.timeManager;
        if (session != null) {
            List<AdBreak> breaks = session.getBreaks(AdBreak.BreakType.LINEAR);
            if (breaks != null && !breaks.isEmpty()) {
                AdPlaybackState state = timeManager.adPlaybackState;
                int numOfBreaks = state == null ? 0 : state.adGroupCount;
                if (numOfBreaks != breaks.size()) {
                    String.format("need to reset ads state for abnormal break count, changed from %d to %d.", numOfBreaks, breaks.size());
                    Log.getLogLevel();
                    sessionHandler.buildAdPlaybackState(breaks);
                    return;
                }
                // Each early return below rebuilds instead, so in-place changes gathered for
                // earlier breaks in this call are not stored.
                boolean needUpdate = false;
                for (int i = 0; i < numOfBreaks; ++i) {
                    AdPlaybackState.AdGroup adGroup = state.getAdGroup(i);
                    AdBreak adBreak = breaks.get(i);
                    // Both starts are in microseconds; the log below prints them as seconds after
                    // dividing by a million.
                    long sdkStartMs = adBreak.startPosition * 1000L;
                    long adsStartMs = YoSessionHandler.computeBreakStart(adBreak);
                    // A rebuild needs both a disagreement between the two break starts and a gap
                    // of more than 600000 microseconds, 0.6 s, from the stored group start.
                    if (sdkStartMs != adsStartMs && Math.abs(adsStartMs - adGroup.timeUs) > 600_000L) {
                        String.format("need to reset ads state for abnormal break start, sdkBreak %.3f, sdkAds %.3f, adPlayback %.3f, break#%d-%d.",
                            sdkStartMs / 1000000f, adsStartMs / 1000000f, adGroup.timeUs / 1000000f, i + 1, numOfBreaks);
                        Log.getLogLevel();
                        sessionHandler.buildAdPlaybackState(breaks);
                        return;
                    }

                    // AdGroup count can be C.LENGTH_UNSET, which counts as zero ads here.
                    int originalCount = Math.max(adGroup.count, 0);
                    int newCount = Collections.unmodifiableList(adBreak.adverts).size();
                    if (originalCount != newCount) {
                        String.format("need to reset ads state for abnormal ad count, changed from %d to %d, break#%d-%d.", originalCount, newCount, i + 1, numOfBreaks);
                        Log.getLogLevel();
                        sessionHandler.buildAdPlaybackState(breaks);
                        return;
                    }
                    // ad count mapped, checking ad ids
                    for (int idx = 0; idx < newCount; ++idx) {
                        Uri uri = adGroup.uris[idx];
                        String adId = uri == null ? "" : uri.toString().substring(5);
                        Advert advert = Collections.unmodifiableList(adBreak.adverts).get(idx);
                        if (!adId.equals(advert.adId)) {
                            String.format("need to reset ads state for abnormal ad id, changed from (%s) to (%s), ad#%d-break#%d-%d.",
                                adId, advert.adId, idx + 1, i + 1, numOfBreaks);
                            Log.getLogLevel();
                            sessionHandler.buildAdPlaybackState(breaks);
                            return;
                        }
                        // advert.active true means the ad is still unplayed. A state change alone is
                        // applied in place, without a rebuild.
                        int state1 = advert.active ? AdPlaybackState.AD_STATE_AVAILABLE : AdPlaybackState.AD_STATE_PLAYED;
                        if (adGroup.states[idx] != state1) {
                            needUpdate = true;
                            String.format("update ad state to %s, %s, ad#%d-break#%d-%d.",
                                advert.active ? "unplayed" : "played", adId, idx + 1, i + 1, numOfBreaks);
                            Log.getLogLevel();
                            if (state1 == AdPlaybackState.AD_STATE_AVAILABLE) {
                                state = state.withAvailableAdMediaItem(i, idx, MediaItem.fromUri(Uri.parse("id://" + adId)));
                            } else {
                                state = state.withPlayedAd(i, idx);
                            }
                        }
                    }
                }
                // state is immutable, so patched groups take effect only through this assignment.
                if (needUpdate) {
                    timeManager.adPlaybackState = state;
                }
            }
        }
    }

    /**
     * Immutable span on the offset timeline in milliseconds; inBreak tells an ad span from
     * content.
     */
    public static class YoTimeFragment {

        public final boolean inBreak;
        public final long startTime;
        public final long endTime;

        public YoTimeFragment(long startTime, long endTime, boolean inBreak) {
            this.inBreak = inBreak;
            this.startTime = startTime;
            this.endTime = endTime;
        }

    }
}
