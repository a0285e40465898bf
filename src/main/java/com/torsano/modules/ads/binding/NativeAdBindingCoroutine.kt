package com.torsano.modules.ads.binding

import com.google.android.gms.ads.nativead.NativeAd
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.AdContext
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.modules.ads.StorytellerGamModule
import com.torsano.modules.ads.events.NativeAdBinder
import com.torsano.modules.ads.logging.AdLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

/**
 * Binds a loaded native ad by request type: stories through NativeAdBinder, clips through the
 * manager, any other type does nothing.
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
        is StorytellerAdRequestInfo.StoriesAdRequestInfo -> coroutineScope {
            NativeAdBinder(adContext, nativeAd, manager, callback)()
        }

        is StorytellerAdRequestInfo.ClipsAdRequestInfo -> {
            manager.loadAd(adContext = adContext, nativeAd = nativeAd, callback = callback)
        }

        else -> Unit
    }
}
