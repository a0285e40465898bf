/*
 * Clicks the ad through its "Image" asset when that asset has a URI, or else through "VideoURL"
 * when that text exists; if neither is present, nothing happens.
 */
package com.torsano.modules.ads.nativead

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import kotlinx.coroutines.coroutineScope

internal suspend fun performAdClick(ad: NativeCustomFormatAd): Unit = coroutineScope {
    if (ad.getImage("Image")?.uri != null) {
        ad.performClick("Image")
    } else if (ad.getText("VideoURL") != null) {
        ad.performClick("VideoURL")
    }
}
