/*
 * Base for ad extensions that pair an ad type and a player view with a polling adapter built by
 * the subclass. Timeline updates derive an offset from the latest window and store it in the
 * adapter. They then trim past breaks in the session manager and hand the timeline to the adapter.
 * Reset and resume run the subclass hook first, then clear or restart the adapter's position
 * polling. Ad events are tagged with the ad type before the ad handler dispatches them.
 */
package com.alletec.doris.extension;

import com.alletec.doris.ExoDoris;
import com.alletec.doris.common.ad.sdk.AdvertSessionManager;
import com.alletec.doris.custom.ui.view.components.SimplePlayerView;
import com.alletec.doris.entity.AdType;
import com.alletec.doris.entity.DorisAdEvent;
import com.alletec.doris.extension.ad.BaseAdapter;
import com.alletec.doris.service.ServiceContainer;

import es.lorretec.media3.common.Timeline;
import es.lorretec.media3.common.util.Util;
import es.lorretec.media3.exoplayer.ExoPlayer;

public abstract class AdvertExtension extends BaseExtension {
    public final BaseAdapter adapter;

    public final AdType adType;

    public final SimplePlayerView playerView;

    public AdvertExtension(
            ExoDoris doris,
            ServiceContainer container,
            AdType adType,
            SimplePlayerView playerView
    ) {
        super(doris, container);

        this.adType = adType;
        this.playerView = playerView;
        // Runs after adType and playerView are set, since the adapter constructor reads adType
        // from this extension; it also runs before any subclass constructor body, so subclass
        // fields are still unset inside createAdapter.
        this.adapter = createAdapter();
    }

    public static boolean isCsaiAdvert(ExoDorisExtension ext) {
        return ext instanceof AdvertExtension && ((AdvertExtension) ext).adType == AdType.IMA_CSAI;
    }

    public abstract BaseAdapter createAdapter();

    @Override
    public boolean isPlayingAd() {
        return doris.adHandler.getDelegate().getAdPlaying();
    }

    public abstract void onReset();

    @Override
    public final void reset() {
        onReset();

        adapter.lastReportedPosition = -1L;
        adapter.currentClip = null;
        adapter.windowOrigin = 0L;
        adapter.timelineOffset = 0L;
        adapter.setTimelineState(0L, 0L, 0L, 0L);
        // A null token removes every pending callback on the adapter's handler, the position poll
        // included, so polling stays stopped until resume is called.
        adapter.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void updateTimeline(Timeline timeline) {
        final BaseAdapter adapter = this.adapter;
        final Timeline.Window window = adapter.window;
        final AdvertSessionManager sessionManager = adapter.extension.getSessionManager();
        final ExoDoris doris = adapter.extension.doris;
        final ExoPlayer player = doris.exoPlayer;
        if (sessionManager == null || timeline.isEmpty()) {
            return;
        }

        timeline.getWindow(timeline.getLastWindowIndex(false), window);

        final long duration = Util.usToMs(window.durationUs);
        if (duration < 1L) {
            return;
        }

        final long windowStart = window.windowStartTimeMs;

        long timelineOffset = 0L;
        if (doris.sourceType == 2) {
            final Timeline.Period period = adapter.period;
            final int currentPeriodIndex = player.getCurrentPeriodIndex();
            timeline.getPeriod(currentPeriodIndex, period);
            // The offset is the negated start of the current period within the window, e.g. a
            // period at 30,000,000 microseconds gives -30,000 ms.
            timelineOffset = -Util.usToMs(period.positionInWindowUs);
        } else if (doris.sourceType == 0) {
            // The first window start seen is kept as the origin, and later offsets are how far the
            // window start has moved since, e.g. origin 1,000,000 and start 1,060,000 give 60,000.
            if (adapter.windowOrigin == 0L) {
                adapter.windowOrigin = windowStart;
            }
            timelineOffset = windowStart - adapter.windowOrigin;
        }

        adapter.setTimelineState(timelineOffset, windowStart, player.getContentPosition(), duration);

        sessionManager.trimPastBreaks(timelineOffset);

        adapter.updateTimeline(timeline);
    }

    @Override
    public final void resume() {
        onResume();
        adapter.schedulePolling();
    }

    public abstract void onResume();

    public void sendEvent(DorisAdEvent event) {
        if (adType != null) {
            event.setAdType(adType);
            doris.adHandler.dispatchEvent(event);
        }
    }

    public final AdvertSessionManager getSessionManager() {
        return doris.adHandler.getSessionManager();
    }
}
