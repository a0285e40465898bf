package com.torsano.modules.ads.binding

import com.google.android.gms.ads.nativead.NativeAd
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.AdContext
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.modules.ads.StorytellerGamModule
import com.torsano.modules.ads.events.NativeAdBinder2
import com.torsano.modules.ads.logging.AdLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

/**
 * Binds a loaded native ad by request type: stories through the presenter's loadAd (the story ad
 * layout), clips through NativeAdBinder2 (the clip ad layout), any other type does nothing.
 */
internal suspend fun bindNativeAd(
    adContext: AdContext,
    nativeAd: NativeAd,
    nativeAdKeyRef: Ref.ObjectRef<String?>,
    module: StorytellerGamModule,
    requestInfo: StorytellerAdRequestInfo,
    callback: (StorytellerAd) -> Unit,
) {
    // An ad whose context went inactive during loading is destroyed, and no key is stored.
    if (!adContext.isActive) {
        AdLogger.warn("AdContext became inactive before native ad binding")
        nativeAd.destroy()
        return
    }

    // The key goes into the shared ref so GamAdListener can report clicks for this ad; it is null
    // without response info.
    nativeAdKeyRef.element = nativeAd.responseInfo?.responseId
    val manager = module.nativeAdsManagerLazy.get()

    when (requestInfo) {
        is StorytellerAdRequestInfo.StoriesAdRequestInfo -> {
            manager.loadAd(adContext = adContext, nativeAd = nativeAd, callback = callback)
        }

        is StorytellerAdRequestInfo.ClipsAdRequestInfo -> coroutineScope {
            NativeAdBinder2(adContext, nativeAd, manager, callback).bind()
        }

        else -> Unit
    }
}
