/*
 * Records an impression on the given ad inside a suspending coroutine scope.
 */
package com.torsano.modules.ads.nativead

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import kotlinx.coroutines.coroutineScope

internal suspend fun recordImpression(ad: NativeCustomFormatAd): Unit = coroutineScope {
    ad.recordImpression()
}
