/*
 * Loads a banner into the given AdManagerAdView and reports it as a StorytellerAd once loading
 * ends, whether it succeeded or failed. load builds a targeted request and installs a one-shot
 * listener that forwards each event to whichever listener was already set. Only then does it start
 * loading. On completion the listener passes the view, a player-action handler and the manager's
 * banner action stream to onAdCreated.
 */
package com.torsano.modules.ads.bannerview

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerStandardAd
import java.util.UUID
import kotlinx.coroutines.flow.asSharedFlow

internal class BannerAdLoader(
    private val kvpSupplier: () -> Map<String, String>,
    private val bannerAdView: AdManagerAdView,
    private val bannerManager: BannerAdsManager,
    private val onAdCreated: (StorytellerAd) -> Unit
) {
    fun load() {
        // Each key-value pair becomes a custom targeting value of the request; an empty map adds
        // none.
        val request = AdManagerAdRequest.Builder()
            .apply { kvpSupplier().forEach { (key, value) -> addCustomTargeting(key, value) } }
            .build()

        // One id is shared by the outer ad and its banner data, so both refer to the same load.
        val adId = UUID.randomUUID().toString()

        val adEvents = bannerManager.bannerAdActions.asSharedFlow()
        // Kept so events still reach the earlier listener, and so it can be put back once this
        // load completes.
        val previousListener: AdListener? = bannerAdView.adListener
        bannerAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                previousListener?.onAdLoaded()
                createAd()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                previousListener?.onAdFailedToLoad(error)
                // The view still holds the ad it was handed, and the caller waits for an ad.
                createAd()
            }

            private fun createAd() {
                // Restores the earlier listener, or an empty one if there was none, so a later
                // load on this view does not create a second ad from this listener.
                bannerAdView.adListener = previousListener ?: object : AdListener() {}
                // Read after loading has ended; it decides whether the banner offers video
                // expanded mode.
                val isVideoAd = bannerAdView.videoController.hasVideoContent()

                // responseId stays null when the view carries no responseInfo.
                onAdCreated(
                    StorytellerAd.createBannerAd(
                        adId = adId,
                        adData = StorytellerStandardAd.BannerStandardAd(
                            adId = adId,
                            bannerAdView = bannerAdView,
                            onAdAction = adEvents,
                            onPlayerAction = BannerPlayerActionHandler(bannerManager, bannerAdView),
                            hasVideoExpandedMode = isVideoAd,
                            onDispose = bannerAdView::destroy
                        ),
                        responseId = bannerAdView.responseInfo?.responseId
                    )
                )
            }
        }
        // The wrapping listener is installed before loading starts, so this load's callbacks reach
        // it.
        bannerAdView.loadAd(request)
    }
}
