/*
 * Binds a loaded banner view for an ad request. It checks that the context is still active,
 * records the view's response id as the banner key, then loads through the banner ads manager with
 * pairs from AdKeyValuePairsProvider.
 */
package com.torsano.modules.ads.binding

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.AdContext
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.modules.ads.StorytellerGamModule
import com.torsano.modules.ads.bannerview.BannerAdLoader
import com.torsano.modules.ads.logging.AdLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

internal suspend fun bindBannerAd(
    adContext: AdContext,
    bannerAdView: AdManagerAdView,
    bannerAdKeyRef: Ref.ObjectRef<String?>,
    module: StorytellerGamModule,
    callback: (StorytellerAd) -> Unit,
    requestInfo: StorytellerAdRequestInfo,
) {
    // With an inactive context the view is destroyed and nothing is bound or keyed.
    if (!adContext.isActive) {
        AdLogger.warn("AdContext became inactive before banner ad binding")
        bannerAdView.destroy()
        return
    }

    // The key is written into the caller's shared ref; when the view has no response info it is
    // set to null.
    bannerAdKeyRef.element = bannerAdView.responseInfo?.responseId
    val manager = module.bannerAdsManagerLazy.get()
    val kvp = AdKeyValuePairsProvider(module, requestInfo)

    // The function does not return until work started inside this scope has finished, so its
    // caller waits for the load.
    coroutineScope {
        BannerAdLoader(kvp, bannerAdView, manager, callback).load()
    }
}
