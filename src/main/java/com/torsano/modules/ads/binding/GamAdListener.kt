/*
 * Listens to an ad's click and load-failure events. A click is reported for whichever keys the
 * shared refs hold: a tap event through the native ads manager and a banner action through the
 * banner ads manager. A load failure is logged and its text is passed to the error callback.
 */
package com.torsano.modules.ads.binding

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.modules.ads.StorytellerGamModule
import com.torsano.modules.ads.events.EmitButtonTapped
import com.torsano.modules.ads.logging.AdLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class GamAdListener(
    private val nativeAdKeyRef: Ref.ObjectRef<String?>,
    private val bannerAdKeyRef: Ref.ObjectRef<String?>,
    private val module: StorytellerGamModule,
    private val errorCallback: (String) -> Unit,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        // With a null key nothing is sent for that kind of ad; when both keys are set, both events
        // fire.
        nativeAdKeyRef.element?.let { key ->
            val manager = module.nativeAdsManagerLazy.get()
            AdLogger.info("Ad clicked")
            val scope = manager.scope
            // The native event is launched on the manager's scope, while the banner action is
            // emitted directly.
            scope.launch { EmitButtonTapped(manager, key).emit() }
        }
        bannerAdKeyRef.element?.let { key ->
            val manager = module.bannerAdsManagerLazy.get()
            // tryEmit does not suspend; if the flow cannot take the value it returns false, and
            // that result is not checked.
            manager.bannerAdActions.tryEmit(StorytellerGamAdAction.BannerAdActionButtonTapped(key))
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val message =
            "Ad failed to load with error code: ${loadAdError.code}, domain: ${loadAdError.domain}, " +
                "message: ${loadAdError.message}"
        val logMessage = "Failed to load gam ad, error: $message"
        AdLogger.warn(logMessage)
        // The callback receives the same text that is logged, including the error's code, domain
        // and message.
        errorCallback(logMessage)
    }
}
