package com.torsano.modules.ads.bannerview

import android.os.Bundle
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
    private val onAdCreated: (Any) -> Unit
) {
    fun load() {
        val bundle = Bundle()
        // Each key-value pair becomes a string extra on the request; an empty map gives an empty
        // bundle.
        kvpSupplier().forEach { (key, value) -> bundle.putString(key, value) }
        val request = AdManagerAdRequest.Builder()
            .b(bundle)
            .build()
        bannerAdView.loadAd(request)

        // A new random id for each load, used for both the ad and its data.
        val adId = UUID.randomUUID().toString()
        // Read right after loadAd, which loads asynchronously, so this may still be null or belong
        // to an earlier response.
        val responseId = bannerAdView.responseInfo?.responseId

        val adEvents = bannerManager.bannerAdActions.asSharedFlow()
        val isVideoAd = bannerAdView.videoController.a()

        onAdCreated(
            StorytellerAd.createBannerAd(
                adId = adId,
                adData = StorytellerStandardAd.BannerStandardAd(
                    adId = adId,
                    adView = bannerAdView,
                    bannerAdActionFlow = adEvents,
                    playerActionHandler = BannerPlayerActionHandler(bannerManager, bannerAdView),
                    hasVideoExpandedMode = isVideoAd,
                    destroy = AdViewDestroyReference(0, bannerAdView, AdManagerAdView::class.java, "destroy", "destroy()V", 0)
                ),
                responseId = responseId
            )
        )
    }
}
