/*
 * Rebuilds the advert session's break list from the player timeline and enriches it from IMA ad
 * events during client-side ad insertion. updateTimeline walks the periods of the last window.
 * Each ad group not yet removed becomes a break whose clip durations come from the timeline or,
 * failing that, from the matching source break, and the result goes to the session manager.
 * onAdEvent copies the current ad's id, skip offset and pod position into the session's clip, then
 * either restarts progress reporting or sends an ad-ended event. Both methods do nothing while
 * ignoreEvents is set or no session manager exists.
 */
package com.alletec.doris.ext.imacsai;

import com.alletec.doris.ExoDoris;
import com.alletec.doris.common.ad.sdk.AdvertBreak;
import com.alletec.doris.common.ad.sdk.AdvertBreakClip;
import com.alletec.doris.common.ad.sdk.AdvertBuilders;
import com.alletec.doris.common.ad.sdk.AdvertSession;
import com.alletec.doris.common.ad.sdk.AdvertSessionManager;
import com.alletec.doris.common.ad.util.AdUtil;
import com.alletec.doris.entity.DorisAdEvent;
import com.alletec.doris.extension.AdvertExtension;
import com.alletec.doris.extension.ad.BaseAdapter;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import es.lorretec.media3.common.C;
import es.lorretec.media3.common.Timeline;
import es.lorretec.media3.common.util.Util;

public class ImaCsaiSessionAdapter extends BaseAdapter {

    public boolean ignoreEvents;
    /**
     * Holds the event passed to onAdEvent while events are ignored, but only when content resumed;
     * an ignored non-resume call resets it to null.
     */
    public AdEvent pendingEvent;

    public ImaCsaiSessionAdapter(AdvertExtension extension) {
        super(extension);
    }

    @Override
    public final void updateTimeline(Timeline timeline) {
        AdvertSessionManager sm = extension.getSessionManager();
        if (ignoreEvents || sm == null) {
            return;
        }
        AdvertSession session = sm.session;
        AdvertBreak[] sourceBreaks = session.getBreaks();
        AdvertBuilders.BreakArrayBuilder timelineBreaksBuilder = new AdvertBuilders.BreakArrayBuilder(sourceBreaks.length);

        // The index is that of the last window with shuffle off, and its period range drives the
        // loop; window and period are filled in place and reused.
        int firstPeriodIndex = timeline.getLastWindowIndex(false);
        timeline.getWindow(firstPeriodIndex, window);

        for (int pn = window.firstPeriodIndex; pn <= window.lastPeriodIndex; pn++) {
            timeline.getPeriod(pn, period);

            // Groups below removedAdGroupCount are skipped, so only groups still held in the
            // playback state become breaks.
            int adCount = period.adPlaybackState.removedAdGroupCount;
            int breakCount = period.adPlaybackState.adGroupCount;
            for (int bn = adCount; bn < breakCount; bn++) {
                long breakOffset = period.getAdGroupTimeUs(bn);

                // A break at the end of the source is placed at the period duration, if known
                if (breakOffset == C.TIME_END_OF_SOURCE) {
                    breakOffset = period.durationUs;
                    if (breakOffset == C.TIME_UNSET) {
                        continue;
                    }
                }
                // Example: a group at 5_000_000 µs in a period starting -2_000_000 µs into the
                // window lands at 3_000_000 µs; a negative result lies before the window and is
                // dropped.
                breakOffset += period.positionInWindowUs; // Adjust the break timestamp
                if (breakOffset < 0) {
                    continue;
                }

                int clipCount = period.adPlaybackState.getAdGroup(bn).count;

                AdvertBuilders.BreakBuilder timelineBreakBuilder = new AdvertBuilders.BreakBuilder(
                        clipCount);
                // The break is added before its clips are built, so a break whose clips all lack a
                // duration still appears, with duration 0.
                timelineBreaksBuilder.add(timelineBreakBuilder);

                // The source break is looked up by the decimal string of the absolute break time
                // in ms, e.g. 3_000_000 µs gives "3000" plus timelineStart.
                long breakT = Util.usToMs(breakOffset) + timelineStart;
                AdvertBreak sourceBreak = AdUtil.getBreakByName(String.valueOf(breakT), sourceBreaks);
                long clipT = 0;
                for (int cn = 0; cn < clipCount; cn++) {
                    AdvertBreakClip sourceClip = AdUtil.getClip(cn, sourceBreak);
                    // The timeline duration wins; below 1 ms it falls back to the source clip, and
                    // a clip still below 1 ms is skipped without advancing clipT.
                    long duration = Util.usToMs(period.getAdDurationUs(bn, cn));
                    if (duration < 1 && sourceClip != null) {
                        duration = sourceClip.duration;
                    }
                    if (duration < 1) {
                        continue;
                    }

                    AdvertBuilders.BreakClipBuilder clipBuilder = new AdvertBuilders.BreakClipBuilder(sourceClip);
                    clipBuilder.startTime = breakT;
                    clipBuilder.endTime = clipT;
                    clipBuilder.duration = duration;
                    // Appending after lastIndex leaves no gaps for skipped clips; clipT sums the
                    // kept clips, so clips of 15 s and 30 s give a break duration of 45_000 ms.
                    timelineBreakBuilder.setClipBuilder(timelineBreakBuilder.lastIndex + 1, clipBuilder);

                    clipT += duration;
                }
                timelineBreakBuilder.startTime = breakT;
                timelineBreakBuilder.duration = clipT;
            }
        }

        // Only the break list is replaced; the session's active clip and break are passed back
        // unchanged.
        sm.updateBreaks(session.activeClip, session.activeBreak, timelineBreaksBuilder.build());
    }

    @Override
    public final long getCurrentPosition() {
        // The player position is reported only while a clip is current; -1 means no clip.
        if (currentClip != null) {
            return extension.doris.exoPlayer.getCurrentPosition();
        }
        return -1L;
    }

    /**
     * contentResumed selects between restarting progress reporting for the resolved clip and
     * sending an ad-ended event.
     */
    public final void onAdEvent(boolean contentResumed, AdEvent event) {
        AdvertExtension extension = this.extension;
        ExoDoris doris = extension.doris;

        AdvertSessionManager sm = extension.getSessionManager();
        if (ignoreEvents || sm == null) {
            this.pendingEvent = contentResumed ? event : null;
            return;
        }

        AdvertSession session = sm.session;
        AdvertBreak[] breaks = session.getBreaks();

        Ad ad = (event == null) ? null : event.getAd();
        // Break and ad indexes come from the player's current position, not from the event.
        int adIndex = doris.exoPlayer.getCurrentAdIndexInAdGroup();
        AdvertBreak currentBreak = null;
        AdvertBreakClip currentClip = null;
        if (ad != null) {
            int breakIndex = doris.exoPlayer.getCurrentAdGroupIndex();
            currentBreak = AdUtil.getBreak(breakIndex, breaks);
            currentClip = AdUtil.getClip(adIndex, currentBreak);
            if (currentClip != null) {
                // The clip is replaced inside the session's own break array, so the updateBreaks
                // call below passes the enriched clip; the skip offset is converted from seconds
                // to ms, e.g. 5.0 gives 5000.
                AdvertBreakClip[] clips = breaks[breakIndex].clips;
                AdvertBuilders.BreakClipBuilder clipBuilder = new AdvertBuilders.BreakClipBuilder(currentClip);
                clipBuilder.adId = ad.getAdId();
                clipBuilder.skipOffset = Math.round(ad.getSkipTimeOffset() * 1000);
                clipBuilder.sequence = ad.getAdPodInfo().getAdPosition();
                clips[adIndex] = clipBuilder.build();
            }
        }

        // Without a matched clip the session's active clip is kept; with one, it is passed on only
        // when content resumed and cleared otherwise.
        if (currentClip == null) {
            currentClip = session.activeClip;
        } else if (!contentResumed) {
            currentClip = null;
        }
        sm.updateBreaks(currentClip, (currentBreak == null) ? session.activeBreak : currentBreak, breaks);

        if (contentResumed) {
            // The clip index is resolved from adIndex and the ad id within currentBreak; when no
            // clip is found, the method returns without reporting progress.
            int adIndex0 = AdUtil.findClipIndexByIdBefore(adIndex, (ad != null) ? ad.getAdId() : null, currentBreak);
            AdvertBreakClip clip0 = AdUtil.getClip(adIndex0, currentBreak);
            if (clip0 == null) return;

            adIndex = adIndex0;
            currentClip = clip0;
            breakIndex = adIndex;

            lastReportedPosition = -1L;
            this.currentClip = currentClip;
            reportProgress(0L);
        } else {
            // The ended event is built from null ids and index info and tagged with the IMA CSAI
            // type before it is sent.
            DorisAdEvent.AdEnded adEnded = new DorisAdEvent.AdEnded(ImaCsaiAdEventExKt.toAdIds(null),
                    ImaCsaiAdEventExKt.toAdIndexInfo(null));
            ImaCsaiAdEventExKt.applyImaCsaiType(adEnded);
            extension.sendEvent(adEnded);
        }
    }
}
