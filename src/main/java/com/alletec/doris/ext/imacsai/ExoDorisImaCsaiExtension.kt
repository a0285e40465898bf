/*
 * Wires IMA client-side ad insertion into the player. When a source carries an ads configuration,
 * onSource replaces any existing ImaAdsLoader with a new one bound to the player.
 * decorateSourceFactory passes that loader to the media source factory through a provider that
 * reads the field lazily, so the factory gets whichever loader is current when it asks. IMA events
 * go to a shared listener, wrapped by a Mux listener when a Mux plugin is available. onResume
 * attaches an advert session and replays any event the session adapter held back, and onReset
 * releases the loader.
 */
package com.alletec.doris.ext.imacsai

import com.alletec.doris.ExoDoris
import com.alletec.doris.analytics.mux.MuxImaAdsListenerAdapter
import com.alletec.doris.common.ad.sdk.AdvertSessionManager
import com.alletec.doris.custom.ui.view.components.SimplePlayerView
import com.alletec.doris.entity.AdProvider
import com.alletec.doris.entity.AdType
import com.alletec.doris.entity.DorisAdEvent
import com.alletec.doris.entity.Source
import com.alletec.doris.extension.AdvertExtension
import com.alletec.doris.extension.ad.BaseAdapter
import com.alletec.doris.internal.DorisSessionPolicy
import com.alletec.doris.service.ServiceContainer
import com.alletec.doris.source.DorisMediaSourceFactory
import com.mux.stats.sdk.media3_ima.MuxImaAdsListener
import es.lorretec.media3.exoplayer.ima.ImaAdsLoader
import es.lorretec.media3.exoplayer.source.ads.AdsLoader

internal class ExoDorisImaCsaiExtension(
    exoDoris: ExoDoris,
    serviceContainer: ServiceContainer,
    adViewProvider: SimplePlayerView
) : AdvertExtension(exoDoris, serviceContainer, AdType.IMA_CSAI, adViewProvider) {

    private var adsLoader: ImaAdsLoader? = null
    private val listener = ExoDorisImaCsaiListener(this)
    private val sessionAdapter = adapter as ImaCsaiSessionAdapter

    override fun onSource(source: Source) {
        if (source.mediaItem.localConfiguration?.adsConfiguration != null) {
            // Make sure to release any previous ImaLoader before setting up for a new one
            adsLoader?.run {
                // Clearing the listener state before release stops flags from the old loader
                // carrying over to the new source.
                listener.adsActive = false
                listener.pendingSource = null
                release()
                adsLoader = null
            }

            // Prefers the app's Mux plugin over the default one; with neither, the plain listener
            // receives IMA events directly.
            val muxImaAdsListener: MuxImaAdsListenerAdapter? = (doris.muxPlugin ?: doris.defaultMuxPlugin)
                ?.muxStatsSdk
                ?.let { MuxImaAdsListener.create(it, listener, listener) }
                ?.let { MuxImaAdsListenerAdapter(it) }

            adsLoader = ImaAdsLoader.Builder(doris.context)
                .setAdEventListener(muxImaAdsListener?.muxImaAdsListener ?: listener)
                .setAdErrorListener(muxImaAdsListener?.muxImaAdsListener ?: listener)
                .build().apply { setPlayer(doris.exoPlayer) }

        }
    }

    override fun decorateSourceFactory(sourceFactory: DorisMediaSourceFactory): DorisMediaSourceFactory {
        return sourceFactory.setLocalAdInsertionComponents(AdsLoader.Provider { adsLoader }, playerView)
    }

    override fun loadSource(source: Source, manualSession: Boolean) {
        // Live sources make the session adapter ignore events, and the base loadSource is always
        // called with manualSession true, whatever the caller passed.
        sessionAdapter.ignoreEvents = source.isLive
        super.loadSource(source, true)
    }

    override fun createAdapter(): BaseAdapter = ImaCsaiSessionAdapter(this)

    override fun sendEvent(event: DorisAdEvent) {
        super.sendEvent(event.apply { adProvider = AdProvider.IMA })
    }

    override fun onResume() {
        // Builds an AdvertSessionManager from whether the current item is live, then replays a
        // held pendingEvent once and clears it so it is not delivered twice.
        if (sessionAdapter.ignoreEvents.not()) {
            val dimensionPolicy = AdvertSessionManager(
                doris.exoPlayer.isCurrentMediaItemLive,
                true
            )
            doris.attachAdvertSession(DorisSessionPolicy(false, adType), dimensionPolicy)

            if (sessionAdapter.ignoreEvents.not()) {
                sessionAdapter.pendingEvent?.run {
                    sessionAdapter.onAdEvent(true, this)
                    sessionAdapter.pendingEvent = null
                }
            }
        }
    }

    override fun onReset() {
        adsLoader?.run {
            listener.adsActive = false
            listener.pendingSource = null
            release()
            adsLoader = null

        }
    }
}
