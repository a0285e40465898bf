/*
 * Listens to a bottom-banner view. Clicks are published as action-button taps on the banner ads
 * manager's action stream, and load failures are logged and passed to the callback as a readable
 * message.
 */
package com.torsano.modules.ads.binding

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.modules.ads.StorytellerGamModule
import com.torsano.modules.ads.logging.AdLogger
import kotlin.jvm.internal.Ref

/** AdListener reporting bottom-banner click-through and load-failure events. */
internal class BottomBannerAdListener(
    private val responseIdRef: Ref.ObjectRef<String?>,
    private val module: StorytellerGamModule,
    private val callback: (String) -> Unit
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        // The id is read through the shared ref at click time, so a value stored after
        // construction is seen; while it is null the click is not reported.
        val responseId = responseIdRef.element
        if (responseId != null) {
            val bannerAdsManager = module.bannerAdsManagerLazy.get()
            // tryEmit does not suspend; when the flow cannot accept the event it returns false and
            // the tap is not delivered.
            bannerAdsManager.bannerAdActions.tryEmit(
                StorytellerGamAdAction.BannerAdActionButtonTapped(responseId)
            )
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val errorCode = loadAdError.code
        val errorDomain = loadAdError.domain
        val errorMessage = loadAdError.message
        val logMessage =
            "Ad failed to load with error code: $errorCode, domain: " +
                "$errorDomain, message: $errorMessage"
        // The same text goes to the log and to the callback, so both report code, domain and
        // message.
        val message = "Failed to load bottom banner ad, error: $logMessage"
        AdLogger.log(message)
        callback(message)
    }
}
