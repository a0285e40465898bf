package com.torsano.modules.ads.bannerview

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
        bannerAdView.loadAd(request)

        // A new random id for each load, used for both the ad and its data.
        val adId = UUID.randomUUID().toString()
        // Read right after loadAd, which loads asynchronously, so this may still be null or belong
        // to an earlier response.
        val responseId = bannerAdView.responseInfo?.responseId

        val adEvents = bannerManager.bannerAdActions.asSharedFlow()
        val isVideoAd = bannerAdView.videoController.hasVideoContent()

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
                responseId = responseId
            )
        )
    }
}
