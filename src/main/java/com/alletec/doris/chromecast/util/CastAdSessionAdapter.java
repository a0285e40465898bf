/*
 * Mirrors the Cast receiver's ad breaks into an AdvertSessionManager's session. syncAdsFromStatus
 * turns the client's status and media info into an AdsHolder and passes it to updateAds, which
 * rebuilds the breaks and moves the session to the active clip. A holder that arrives before a
 * manager exists waits in pendingAds until createSessionManager applies it. A main-looper handler
 * reruns schedulePoll every 500 ms to report the active clip's progress while both a client and a
 * manager are set; remoteMediaClient must be assigned before createSessionManager, and release
 * clears the shared state and queued polls.
 */
package com.alletec.doris.chromecast.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alletec.doris.common.ad.sdk.AdvertBreak;
import com.alletec.doris.common.ad.sdk.AdvertBreakClip;
import com.alletec.doris.common.ad.sdk.AdvertBuilders;
import com.alletec.doris.common.ad.sdk.AdvertSession;
import com.alletec.doris.common.ad.sdk.AdvertSessionManager;
import com.alletec.doris.common.ad.util.AdUtil;
import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@SuppressLint({"DefaultLocale"})
public class CastAdSessionAdapter {

    // Held in a field so that removeCallbacks in schedulePoll and release match the same instance
    // that postDelayed queued.
    public final Runnable pollRunnable = this::schedulePoll;

    // Seekable window from the receiver. A duration below 1 means unknown, which makes
    // syncAdsFromStatus query the client; release resets both values to -1.
    public long streamPosition;
    public long streamDuration;
    // Index of currentClip within its break, sent with each polled position.
    public int clipIndex;
    public final Handler handler;
    public RemoteMediaClient remoteMediaClient;
    public AdvertSessionManager sessionManager;
    // Holder from the latest updateAds call made before a session manager existed; later calls
    // overwrite it, so only the newest one waits for createSessionManager.
    public AdsHolder pendingAds;
    // Receiver break and clip from the previous updateAds call, kept for the carry-over check
    // there.
    public AdBreakInfo currentBreak;
    public AdBreakClipInfo currentBreakClip;
    // Session clip last resolved as active. Polling reports progress only while it is non-null,
    // and a change to it resets the reported position.
    public AdvertBreakClip currentClip;

    public CastAdSessionAdapter() {
        handler = new Handler(Looper.getMainLooper());
    }

    // One snapshot of receiver ad data: the active break and clip, either of which may be null,
    // and the full break and clip lists, which may also be null.
    public static class AdsHolder {

        public final AdBreakInfo breakInfo;
        public final AdBreakClipInfo clipInfo;
        public final List<AdBreakInfo> breakInfos;
        public final List<AdBreakClipInfo> clipInfos;

        public AdsHolder(AdBreakInfo breakInfo, AdBreakClipInfo clipInfo, List<AdBreakInfo> breakInfos, List<AdBreakClipInfo> clipInfos) {
            this.breakInfo = breakInfo;
            this.clipInfo = clipInfo;
            this.breakInfos = breakInfos;
            this.clipInfos = clipInfos;
        }

    }

    // Rebuilds the session's breaks from a receiver snapshot in the receiver's order. Breaks
    // without clip ids, and clips whose ids have no entry in clipInfos, are dropped, so session
    // indexes are compacted. The active break is found by its start position and the active clip
    // by its id within that break. When the resolved clip differs from currentClip, the session's
    // position moves to it; if no clip is resolved, the session's active break and clip are
    // cleared.
    public final void updateAds(AdsHolder adsHolder) {
        if (sessionManager == null) {
            this.pendingAds = adsHolder;
            return;
        }
        AdBreakInfo breakInfo = adsHolder.breakInfo;
        List breakInfos = adsHolder.breakInfos;
        AdBreakClipInfo clipInfo = adsHolder.clipInfo;
        // Keep the previous break while its clip was active and the receiver now reports none.
        if (currentBreak != null && breakInfo == null && currentBreakClip != null && clipInfo == null) {
            breakInfo = currentBreak;
        }
        // A null break list gives zero loop passes, so no breaks are added to the builder.
        int size = 0;
        if (breakInfos != null) {
            size = breakInfos.size();
        }
        String clipId = null;
        if (clipInfo != null) {
            clipId = clipInfo.getId();
        }
        // Update breaks from the receiver.
        AdvertSession session = sessionManager.session;
        AdvertBreak[] breaks = session.getBreaks();
        int skippedCount = 0;
        int activeBreakIndex = -1;
        AdvertBuilders.BreakArrayBuilder arrayBuilder = new AdvertBuilders.BreakArrayBuilder(size);
        String activeClipId = clipId;
        int activeClipIndex = -1;
        for (int i = 0; i < size; i++) {
            AdBreakInfo aBreakInfo = (AdBreakInfo) breakInfos.get(i);
            // Discard breaks with no clips.
            if (aBreakInfo.getBreakClipIds().length < 1) {
                skippedCount++;
            } else {
                long start;
                // Negative positions are clamped to 0. The active break is matched by this start
                // rather than by its id.
                long maxBreakStart = Math.max(0, aBreakInfo.getPlaybackPositionInMs());
                boolean isActiveBreak = breakInfo != null && breakInfo.getPlaybackPositionInMs() == maxBreakStart;
                if (isActiveBreak) {
                    // Indexes skip clipless breaks: for break A with no clips, followed by B and
                    // C, B gets 0 and C gets 1.
                    activeBreakIndex = i - skippedCount;
                }
                // The session's existing break at the same compacted index seeds the builder.
                AdvertBreak adBreak = AdUtil.getBreak(i - skippedCount, breaks);
                AdvertBuilders.BreakBuilder breakBuilder = new AdvertBuilders.BreakBuilder(adBreak);
                arrayBuilder.add(breakBuilder);
                int skippedClipCount = 0;
                // Carries the index found so far; it changes only on a match inside the active
                // break.
                int activeClipIndex2 = activeClipIndex;
                start = 0;
                for (int j = 0; j < aBreakInfo.getBreakClipIds().length; j++) {
                    String breakClipId = aBreakInfo.getBreakClipIds()[j];
                    List<AdBreakClipInfo> clipInfos = adsHolder.clipInfos;
                    AdBreakClipInfo clipInfo2 = null;
                    // Clip ids are matched case-insensitively and the first matching clip info
                    // wins; an empty id or a missing clip list counts as not found.
                    if (!TextUtils.isEmpty(breakClipId)) {
                        if (!(clipInfos == null || clipInfos.isEmpty())) {
                            Iterator<AdBreakClipInfo> it = clipInfos.iterator();
                            while (it.hasNext()) {
                                AdBreakClipInfo clipInfo3 = it.next();
                                if (breakClipId.equalsIgnoreCase(clipInfo3.getId())) {
                                    clipInfo2 = clipInfo3;
                                    break;
                                }
                            }
                        }
                    }
                    // Unmatched ids are skipped and shift later clip indexes down, as clipless
                    // breaks do.
                    if (clipInfo2 == null) {
                        skippedClipCount++;
                    } else {
                        if (isActiveBreak && breakClipId.equalsIgnoreCase(activeClipId)) {
                            activeClipIndex2 = j - skippedClipCount;
                        }
                        long clipLength = clipInfo2.getDurationInMs();
                        AdvertBreakClip clip = AdUtil.getClip(j - skippedClipCount, adBreak);
                        AdvertBuilders.BreakClipBuilder clipBuilder = new AdvertBuilders.BreakClipBuilder(clip);
                        clipBuilder.adId = clipInfo2.getId();
                        // Sequence keeps the uncompacted position, while the start offset sums
                        // only matched clips. For ids c1 (10000 ms), an unmatched one, and c3
                        // (15000 ms), c1 gets index 0, sequence 1 and start 0, and c3 gets index
                        // 1, sequence 3 and start 10000.
                        clipBuilder.sequence = j + 1;
                        clipBuilder.startTime = start;
                        clipBuilder.duration = clipLength;
                        clipBuilder.skipOffset = clipInfo2.getWhenSkippableInMs();
                        AdvertBuilders.ClickThroughBuilder clickThroughBuilder = new AdvertBuilders.ClickThroughBuilder();
                        clickThroughBuilder.url = clipInfo2.getClickThroughUrl();
                        clipBuilder.clickThroughBuilder = clickThroughBuilder;
                        breakBuilder.setClipBuilder(j - skippedClipCount, clipBuilder);
                        start += clipLength;
                    }
                }
                breakBuilder.breakId = aBreakInfo.getId();
                breakBuilder.startTime = maxBreakStart;
                breakBuilder.duration = aBreakInfo.getDurationInMs();
                activeClipIndex = activeClipIndex2;
            }
        }
        // Stored after the loop, so the next call's carry-over check sees this call's values,
        // including a carried-over break.
        this.currentBreak = breakInfo;
        this.currentBreakClip = clipInfo;
        AdvertBreak[] newBreaks = arrayBuilder.build();
        // The session's current active clip and break are passed through unchanged; the active
        // clip is then resolved again below, from the array the session now holds.
        sessionManager.updateBreaks(session.activeClip, session.activeBreak, newBreaks);
        AdvertBreak[] breaks2 = session.getBreaks();
        // activeBreakIndex stays -1 when no kept break matched the active start.
        AdvertBreak activeBreak = AdUtil.getBreak(activeBreakIndex, breaks2);
        int activeClipIndex3 = AdUtil.findClipIndexByIdBefore(activeClipIndex, activeClipId, activeBreak);
        AdvertBreakClip activeClip = AdUtil.getClip(activeClipIndex3, activeBreak);
        // Only a change of clip touches the session position; the same clip across updates leaves
        // the polled progress alone.
        if (!AdvertBreakClip.isSameAs(activeClip, currentClip)) {
            currentClip = activeClip;
            if (activeClip == null) {
                // With no active clip, the session keeps the new breaks but loses its active break
                // and clip.
                sessionManager.updateBreaks(null, null, breaks2);
                return;
            }
            clipIndex = activeClipIndex3;
            if (sessionManager != null && activeClip != null) {
                // A new clip starts with zero progress at its start time; polling then supplies
                // the real position.
                sessionManager.updateAdPosition(activeClipIndex3, activeClip.startTime, 0L);
            }
        }
    }

    // Builds an AdsHolder from the client's current status and media info and hands it to
    // updateAds, doing nothing without a client. The window is read only while the stored duration
    // is unknown: live streams use the approximate seekable range end and start, other streams
    // their duration and 0. Until that duration reaches 1, the call returns without syncing ads.
    public final void syncAdsFromStatus() {
        long streamDuration;
        long streamPosition;
        if (remoteMediaClient != null) {
            if (this.streamDuration < 1) {
                boolean isLiveStream = remoteMediaClient.isLiveStream();
                if (isLiveStream) {
                    streamDuration = remoteMediaClient.getApproximateLiveSeekableRangeEnd();
                } else {
                    streamDuration = remoteMediaClient.getStreamDuration();
                }
                if (streamDuration >= 1) {
                    if (isLiveStream) {
                        streamPosition = remoteMediaClient.getApproximateLiveSeekableRangeStart();
                    } else {
                        streamPosition = 0;
                    }
                    this.streamPosition = streamPosition;
                    this.streamDuration = streamDuration;
                    if (sessionManager != null) {
                        sessionManager.trimPastBreaks(streamPosition);
                    }
                } else {
                    return;
                }
            }
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            AdBreakInfo mediaStatusAdBreakInfo = null;
            AdBreakClipInfo adBreakClipInfo = null;
            // The active break is the first entry whose id is the status's break id. It stays null if
            // any link is null or that string is empty.
            if (!(mediaStatus == null || mediaStatus.getAdBreakStatus() == null || TextUtils.isEmpty(mediaStatus.getAdBreakStatus().getBreakId()) || mediaStatus.getMediaInfo() == null)) {
                List<AdBreakInfo> breakInfos = mediaStatus.getMediaInfo().getAdBreaks();
                if (!(breakInfos == null || breakInfos.isEmpty())) {
                    Iterator<AdBreakInfo> it = breakInfos.iterator();
                    while (it.hasNext()) {
                        AdBreakInfo candidate = it.next();
                        if (mediaStatus.getAdBreakStatus().getBreakId().equals(candidate.getId())) {
                            mediaStatusAdBreakInfo = candidate;
                            break;
                        }
                    }
                }
            }
            if (mediaStatus == null) {
                adBreakClipInfo = null;
            } else {
                // The current clip comes from the status whether or not an active break was found
                // above.
                adBreakClipInfo = mediaStatus.getCurrentAdBreakClip();
            }
            List breakInfos2 = null;
            // The break and clip lists come from the client's media info rather than from the
            // status's, and stay null when absent.
            if (mediaInfo == null || mediaInfo.getAdBreaks() == null) {
                breakInfos2 = null;
            } else {
                breakInfos2 = Collections.unmodifiableList(mediaInfo.getAdBreaks());
            }
            List clipInfos = null;
            if (!(mediaInfo == null || mediaInfo.getAdBreakClips() == null)) {
                clipInfos = Collections.unmodifiableList(mediaInfo.getAdBreakClips());

            }

            AdsHolder adsHolder = new AdsHolder(mediaStatusAdBreakInfo, adBreakClipInfo, breakInfos2, clipInfos);
            updateAds(adsHolder);
        }
    }

    /**
     * A new ad session for the attached client, live when the receiver streams live: the last
     * breaks reported before it existed are applied, and polling of the clip position starts.
     * Null without a client.
     */
    public final AdvertSessionManager createSessionManager() {
        if (remoteMediaClient == null) return null;
        // An earlier manager is released before it is replaced.
        if (sessionManager != null) sessionManager.release();
        sessionManager = new AdvertSessionManager(remoteMediaClient.isLiveStream(), false);
        AdsHolder ads = pendingAds;
        // Cleared first; now that the manager is set, updateAds applies the holder instead of
        // storing it again.
        pendingAds = null;
        if (ads != null) updateAds(ads);
        schedulePoll();
        return sessionManager;
    }

    /**
     * The receiver's seekable window as progress reports it; as in syncAdsFromStatus, breaks that
     * ended before its start are dropped.
     */
    public final void updateSeekableRange(long start, long end) {
        streamPosition = start;
        // As in the live branch of syncAdsFromStatus, the window's end goes into streamDuration;
        // any value of 1 or more stops that method from querying the client again.
        streamDuration = end;
        if (sessionManager != null) {
            sessionManager.trimPastBreaks(start);
        }
    }

    public final void release() {
        remoteMediaClient = null;
        if (sessionManager != null) {
            sessionManager.release();
            sessionManager = null;
        }
        // -1 counts as unknown, so the next syncAdsFromStatus reads the window again.
        streamPosition = -1;
        streamDuration = -1;
        currentClip = null;
        currentBreak = null;
        currentBreakClip = null;
        // Drops a queued poll; with the client and manager now null, a poll already running would
        // not requeue itself either.
        handler.removeCallbacksAndMessages(null);
    }

    // Each run reports the active clip's position and requeues itself. Removing the callback first
    // keeps only one poll queued when this is called again, as from createSessionManager.
    public final void schedulePoll() {
        handler.removeCallbacks(pollRunnable);
        if (remoteMediaClient != null && sessionManager != null) {
            // Let the ad session know about the position of the clip if there is an active clip.
            if (currentClip != null) {
                long position = remoteMediaClient.getApproximateAdBreakClipPositionMs();
                // Negative positions are not reported.
                if (position >= 0) {
                    AdvertSessionManager manager = sessionManager;
                    if (manager != null && currentClip != null) {
                        manager.updateAdPosition(clipIndex, currentClip.startTime, position);
                    }
                }
            }
            // The loop continues only while both the client and the manager are set; once either
            // is null, no further poll is queued.
            handler.postDelayed(pollRunnable, 500);
        }
    }
}
