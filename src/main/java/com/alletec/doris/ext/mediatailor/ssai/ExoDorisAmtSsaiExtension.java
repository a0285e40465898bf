/*
 * Tracks ads carried inside the stream for one ad type without a timeline adjuster: it reports no
 * ad positions or durations and leaves advert tracking to an AdvertSessionManager attached on
 * resume. It sits in the player's output chain, because wrapPlayerOutput stores the next output
 * and returns itself, so ad and player events pass through here to that stored output. Overlay
 * touches look up the active advert's VAST icon through the session manager. Pause and start
 * requests go straight to the player.
 */
package com.alletec.doris.ext.mediatailor.ssai;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.alletec.doris.DorisPlayerOutput;
import com.alletec.doris.ExoDoris;
import com.alletec.doris.common.ad.sdk.AdvertBreakClip;
import com.alletec.doris.common.ad.sdk.AdvertSession;
import com.alletec.doris.common.ad.sdk.AdvertSessionManager;
import com.alletec.doris.common.ad.ui.DorisAdOverlayFactory;
import com.alletec.doris.common.ad.ui.DorisAdOverlayView;
import com.alletec.doris.custom.ui.view.components.SimplePlayerView;
import com.alletec.doris.entity.AdType;
import com.alletec.doris.entity.DorisAdEvent;
import com.alletec.doris.entity.DorisPlayerEvent;
import com.alletec.doris.entity.Source;
import com.alletec.doris.extension.AdvertExtension;
import com.alletec.doris.extension.ad.BaseAdapter;
import com.alletec.doris.internal.DorisSessionPolicy;
import com.alletec.doris.service.ServiceContainer;

import es.lorretec.media3.common.C;
import es.lorretec.media3.common.Timeline;
import es.lorretec.media3.common.util.Util;

@SuppressLint("DefaultLocale")
public class ExoDorisAmtSsaiExtension extends AdvertExtension implements
        DorisPlayerOutput,
        AdvertSessionManager.EventListener,
        DorisAdOverlayView.Listener {

    // When set, icon clicks show the fallback image instead of opening the click-through URL.
    public final boolean fallbackEnabled;
    /**
     * Built on the player view's ad view group; this extension is registered as its listener, so
     * touches and button clicks come back to the methods below.
     */
    public final DorisAdOverlayView adOverlayView;
    /**
     * Next output in the chain. It starts as the no-op output, and wrapPlayerOutput swaps a null
     * for it too, so forwarding never needs a null check.
     */
    public DorisPlayerOutput playerOutput = ExoDoris.NO_OP_OUTPUT;
    /**
     * Last source passed to loadSource; onResume sets up a session only when this source's ad type
     * is AMT_SSAI.
     */
    public Source source;

    public ExoDorisAmtSsaiExtension(ExoDoris doris, ServiceContainer container, SimplePlayerView playerView) {
        super(doris, container, AdType.AMT_SSAI, playerView);
        // fallbackEnabled is true exactly when Util.isTv reports a TV device.
        this.fallbackEnabled = Util.isTv(doris.context);
        this.adOverlayView = DorisAdOverlayFactory.createOverlay(playerView.getAdViewGroup());
        adOverlayView.setListener(this);
    }

    @Override
    public final BaseAdapter createAdapter() {
        // The stream carries its ads itself: the timeline needs no adjusting, and the player's
        // position is the ad's.
        return new BaseAdapter(this) {
            @Override
            public long getCurrentPosition() {
                return extension.doris.exoPlayer.getCurrentPosition();
            }

            @Override
            public void updateTimeline(Timeline timeline) {
            }
        };
    }

    @Override
    public final void onResume() {
        // Each qualifying resume attaches a fresh session manager. The live flag read from the
        // current media item goes to both the overlay and that manager.
        if (Source.getAdType(source) == AdType.AMT_SSAI) {
            ExoDoris doris = this.doris;
            boolean isLive = doris.exoPlayer.isCurrentMediaItemLive();
            adOverlayView.setIsLive(isLive);

            AdvertSessionManager sessionManager = new AdvertSessionManager(isLive, false);
            doris.attachAdvertSession(new DorisSessionPolicy(false, adType), sessionManager);
        }
    }

    @Override
    public final void onReset() {
        // The adjuster is cleared and the current output is told before the output is dropped, so
        // the change event still reaches the old output rather than the no-op.
        doris.timelineConverter.adjuster = null;
        playerOutput.onPlayerEvent(new DorisPlayerEvent.TimelineAdjusterChanged());
        playerOutput = ExoDoris.NO_OP_OUTPUT;
    }

    @Override
    public final void loadSource(Source source, boolean preserveState) {
        this.source = source;
        // The preserveState argument is not passed on: the superclass always receives true. The
        // adjuster is cleared and announced before that call.
        adOverlayView.setAdGlobalSettings(source.adGlobalSettings);

        doris.timelineConverter.adjuster = null;
        playerOutput.onPlayerEvent(new DorisPlayerEvent.TimelineAdjusterChanged());
        super.loadSource(source, true);
    }

    @Override
    public final boolean isAdAt(long position) {
        // Ad positions are never computed here, so no position is treated as an ad.
        return false;
    }

    @Override
    public final DorisPlayerOutput wrapPlayerOutput(DorisPlayerOutput next) {
        this.playerOutput = next != null ? next : ExoDoris.NO_OP_OUTPUT;
        // Returning this makes the caller send its events through this extension, which passes
        // them on to next.
        return this;
    }

    @Override
    public final void onAdEvent(DorisAdEvent adEvent) {
        playerOutput.onAdEvent(adEvent);
    }

    @Override
    public final void onPlayerEvent(DorisPlayerEvent event) {
        playerOutput.onPlayerEvent(event);
    }

    @Override
    public final long getAdjustedPosition(long currentPosition) {
        // TIME_UNSET tells callers there is no adjusted position; the same value below means no
        // known ad duration.
        return C.TIME_UNSET;
    }

    @Override
    public final long getAdDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public final void onViewTouched(View v) {
        // Each early return covers a missing link: no session manager, no active advert, or an
        // advert clip without an icon.
        AdvertSessionManager sessionManager = getSessionManager();
        if (sessionManager == null) return;

        AdvertSession.AdvertInfo advertInfo = sessionManager.session.getActiveAdvertInfo();
        if (advertInfo == null) return;

        AdvertBreakClip.VastIcon icon = advertInfo.clip.icon;
        if (icon == null) return;

        AdvertBreakClip.ClickThrough ct = icon.clickThrough;
        // Outside TV mode a click-through with a non-empty URL opens in the overlay. On TV the URL
        // is never opened, and only a fallback image at least 1 by 1 passes the check.
        if (!fallbackEnabled && ct != null && !TextUtils.isEmpty(ct.url)) {
            adOverlayView.openUrl(ct.url);
            return;
        }

        if (fallbackEnabled) {
            AdvertBreakClip.ClickFallbackImage fallback = icon.fallbackImage;
            if (fallback != null && (fallback.width >= 1 && fallback.height >= 1)) {
                // (the fallback image is only logged)
            }
        }
    }

    /**
     * The overlay's AdChoices, skip and learn-more callbacks are accepted and ignored by this
     * extension.
     */
    @Override
    public final void onAdChoicesClicked() {

    }

    @Override
    public final void onSkipClicked() {

    }

    @Override
    public final void onLearnMoreClicked() {

    }

    @Override
    public final boolean shouldBlockPlayback() {
        // Starts playback on the player directly with argument false and always reports true.
        doris.startPlayback(false);
        return true;
    }

    @Override
    public final boolean onPause() {
        // Pauses the player directly with argument false and always reports true.
        doris.pausePlayback(false);
        return true;
    }
}
