/*
 * Routes Google Mobile Ads load callbacks, for both native ads and Ad Manager ad views, to static
 * handlers on StorytellerGamModule. Each call passes along the context, module, shared reference,
 * request info and callback held since construction, and nothing is stored or changed here.
 */
package app.ads.gam

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzbwi
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.AdContext
import com.torsano.modules.ads.StorytellerGamModule
import kotlin.jvm.internal.Ref

/** Forwards GAM native ad and ad view load events to [StorytellerGamModule]. */
class GamAdLoadListener(
    private val adContext: AdContext,
    private val gamModule: StorytellerGamModule,
    private val adRef: Ref.ObjectRef<out Any?>,
    private val callback: (Any?) -> Unit,
    private val requestInfo: StorytellerAdRequestInfo,
    private val mode: Int
) : NativeAd.OnNativeAdLoadedListener, OnAdManagerAdViewLoadedListener {

    /**
     * Takes requestInfo before callback and fixes mode at 0, so ad views from listeners built this
     * way go to handler c.
     */
    constructor(
        adContext: AdContext,
        gamModule: StorytellerGamModule,
        adRef: Ref.ObjectRef<out Any?>,
        requestInfo: StorytellerAdRequestInfo,
        callback: (Any?) -> Unit
    ) : this(adContext, gamModule, adRef, callback, requestInfo, 0)

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The cast throws ClassCastException for any NativeAd that is not a zzbwi.
        StorytellerGamModule.e(adContext, gamModule, adRef, requestInfo, callback, nativeAd as zzbwi)
    }

    // The mode picks which module handler receives the loaded ad view.
    override fun onAdManagerAdViewLoaded(adManagerAdView: AdManagerAdView) {
        // Only 1 selects b; 0 and every other value fall through to c.
        if (mode == 1) {
            StorytellerGamModule.b(adContext, gamModule, adRef, callback, requestInfo, adManagerAdView)
        } else {
            StorytellerGamModule.c(adContext, gamModule, adRef, callback, requestInfo, adManagerAdView)
        }
    }
}
