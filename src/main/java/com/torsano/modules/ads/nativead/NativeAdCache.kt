/*
 * Holds loaded custom-format ads keyed by string, along with the event tracker and a main-thread
 * scope whose SupervisorJob keeps one failed child from cancelling the rest.
 */
package com.torsano.modules.ads.nativead

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class NativeAdCache(
    mapper: AdMapper,
    val tracker: AdEventTracker,
) {
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val ads = mutableMapOf<String, NativeCustomFormatAd>()
}
