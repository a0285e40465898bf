/*
 * Attaches the view to the ad's Open Measurement display session and then starts it; ads without a
 * session are skipped.
 */
package com.torsano.modules.ads.nativead

import android.view.View
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import kotlinx.coroutines.coroutineScope

internal suspend fun startDisplayMeasurement(ad: NativeCustomFormatAd, view: View): Unit = coroutineScope {
    ad.displayOpenMeasurement?.apply {
        setView(view)
        start()
    }
}
