/*
 * DVR-live session that adds a playlist poller and an analytics poller, tracks the stream's
 * program-date-time window as offsets from the first start it sees, and prunes ad breaks that have
 * left that window. stop cancels both pollers' schedules, shutdown shuts them down and nulls them,
 * and onStart starts the playlist poller once the session is initialised. Pausing starts the
 * analytics poller and resuming cancels it, while seek, skip and rewind events set the seeking
 * flag before the base class handles them.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.internal.AnalyticPayload;
import com.velnodex.admanagement.internal.UrlPoller;
import com.velnodex.admanagement.util.YoLog;

import java.util.Date;

/**
 * DVR live playback session class.
 */
public final class SessionDVRLive extends SessionSeekable
{
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }

    public UrlPoller analyticsPoller;
    public UrlPoller playlistPoller;
    public String pendingUrl;

    /**
     * Window offsets, all relative to pdtBaseTime; -1 for the base means no window has been seen
     * yet.
     */
    public long pdtStartOffset;
    public long pdtEndOffset;
    public long pdtDuration;
    public long pdtBaseTime = -1;

    @Override
    public final synchronized void stop()
    {
        // Schedules are only cancelled here; the pollers stay so playback can start them again,
        // and shutdown releases them.
        super.stop();
        if (playlistPoller != null)
            playlistPoller.cancelSchedule();
        if (analyticsPoller != null)
            analyticsPoller.cancelSchedule();
    }

    @Override
    public final synchronized void onStart(long t)
    {
        if (playing) {
            YoLog.warnChunked(Constant.getLogTag(), "Reporting START when start has already been reported");
            return;
        } else if (state != SessionState.INITIALISED) {
            YoLog.warnChunked(Constant.getLogTag(), "Reporting START when session is not initialised");
            return;
        }

        // Without a playlist poller the start is dropped before the base class records anything.
        if (playlistPoller == null) {
            return;
        }

        super.onStart(t);
        // Schedule the playlist poller
        playlistPoller.start(true);
    }

    @Override
    public final synchronized void shutdown()
    {
        // Pollers are nulled after shutdown, so later stop and onStart calls skip them.
        super.shutdown();

        if (playlistPoller != null)
        {
            playlistPoller.shutdown();
            playlistPoller = null;
        }

        if (analyticsPoller != null)
        {
            analyticsPoller.shutdown();
            analyticsPoller = null;
        }

        Constant.getLogTag();
        YoLog.logChunked(2, "resources released");
    }

    public final boolean updateTiming(AnalyticPayload aPayload)
    {
        Date pdtStart = aPayload.pdtStart;
        Date pdtEnd = aPayload.pdtEnd;

        if (pdtStart == null || pdtEnd == null) {
            YoLog.warnChunked(Constant.getLogTag(), "PDT start/end value(s) invalid or missing");
            return false;
        }

        long epochStart = pdtStart.getTime();
        long epochEnd = pdtEnd.getTime();

        // The first window's start fixes the base for good. For example, start E and end E+120000
        // give offsets 0 and 120000 and return true; the same window again returns false; E+6000
        // to E+126000 gives 6000 and 126000 and returns true. A first window with equal start and
        // end yields 0 and 0, matching the initial offsets, so it returns false.
        if (pdtBaseTime == -1) {
            pdtBaseTime = epochStart;
        }

        long start = epochStart - pdtBaseTime;
        long end = epochEnd - pdtBaseTime;

        if (start == pdtStartOffset && end == pdtEndOffset) {
            return false;
        }
        pdtStartOffset = start;
        pdtEndOffset = end;
        pdtDuration = pdtEndOffset - pdtStartOffset;
        return true;
    }

    public final void removeExpiredAdBreaks()
    {
        // Before any window has been seen the playhead is the cutoff; afterwards it is the window
        // start. A break ending exactly at the cutoff, e.g. start 0 and duration 6000 against
        // cutoff 6000, is removed.
        long minPlayhead = pdtBaseTime == -1 ? playhead : pdtStartOffset;
        AdBreak adBreakNow = findAdBreak(playhead);
        // Walking backwards keeps the indexes of unvisited breaks valid while removing.
        for (int i = linearAdBreaks.size() - 1; i >= 0; i--) {
            AdBreak adBreak = linearAdBreaks.get(i);
            if ((adBreak.startPosition + adBreak.duration) <= minPlayhead) {
                Constant.getLogTag();
                YoLog.logChunked(2, "Removing adbreak, start:" + adBreak.startPosition + ", duration:" + adBreak.duration);
                // If the break being removed holds the playhead, its advert there is deactivated
                // and the advert and break are ended before removal.
                if (adBreak == adBreakNow) {
                    Constant.getLogTag();
                    YoLog.logChunked(2, "Removing the current adbreak");
                    Advert advertNow = adBreakNow.getAdvertAt((int) playhead);
                    if (advertNow != null) {
                        advertNow.active = false;
                    }
                    endAdvert();
                    endAdBreak();
                }
                linearAdBreaks.remove(i);
            }
        }
    }

    @Override
    public final void onPlayhead(long playhead)
    {
        // Runs before the base class stores the new position, so this.playhead still holds the
        // previous value during the heartbeat.
        handleHeartbeat(playhead);
        super.onPlayhead(playhead);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onPlayerEvent(PlayerEvent event, long eventTime)
    {
        // The flag is set before dispatch so the jump's handlers see it; it is not cleared here.
        if (event == PlayerEvent.SEEK || event == PlayerEvent.ADVERT_SKIP || event == PlayerEvent.ADVERT_REWIND) {
            seeking = true;
        }
        super.onPlayerEvent(event, eventTime);
    }

    @Override
    public final PlaybackMode getPlaybackMode() {
        return PlaybackMode.DVRLIVE;
    }

    public SessionDVRLive(SessionProperties properties)
    {
        super(properties);
    }

    @Override
    public final synchronized void onPause() {
        // Keep analytics pinging when paused
        if (playing && (analyticsPoller != null) && (state == SessionState.INITIALISED)) {
            analyticsPoller.start(true);
        }
        super.onPause();
    }

    @Override
    public final void onReady() {
        super.onReady();

        if (!playing) {
            playlistPoller.requestPoll();
        }
    }

    @Override
    public final synchronized void onResume() {
        // Cancel analytics pings when playback resumes
        if (!playing && (analyticsPoller != null)) {
            analyticsPoller.cancelSchedule();
        }
        super.onResume();
    }
}
