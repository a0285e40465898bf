/*
 * Attaches a bottom-banner view to the player. When the ad context is still active, it records the
 * view's response id in the shared ref and starts a BannerAdLoader whose created ad goes to the
 * callback. Otherwise it destroys the view and stops.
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

/** Binds a loaded bottom-banner AdManagerAdView to the Storyteller player. */
internal class BottomBannerBindingJob(
    private val adContext: AdContext,
    private val bannerAdView: AdManagerAdView,
    private val responseIdRef: Ref.ObjectRef<String?>,
    private val module: StorytellerGamModule,
    private val callback: (StorytellerAd) -> Unit,
    private val requestInfo: StorytellerAdRequestInfo
) {
    suspend fun run() {
        // Checked first, so an inactive context never gets a response id written or a load
        // started.
        if (!adContext.isActive) {
            AdLogger.log("AdContext became inactive before bottom banner ad binding")
            bannerAdView.destroy()
            return
        }

        // Written before loading starts, so readers of the ref, such as a click listener, see the
        // current id; it is null without responseInfo.
        responseIdRef.element = bannerAdView.responseInfo?.responseId

        val manager = module.bannerAdsManagerLazy.get()
        // load only starts the request and returns, so this block completes without waiting for
        // the ad.
        coroutineScope {
            // this = CoroutineScope through the coroutineScope receiver
            BannerAdLoader(
                kvpSupplier = GamKvpMapLambda(module, requestInfo),
                bannerAdView = bannerAdView,
                bannerManager = manager,
                onAdCreated = callback
            ).load()
        }
    }
}
