package com.torsano.modules.ads.nativead

import android.view.View
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Reports a cached custom format ad's events to the ad service (StorytellerGamModule's
 * onUserActivityOccurred): its impression, click and display measurement, on Main.
 */
internal class AdEventTracker @Inject constructor() {
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    suspend fun recordImpression(ad: NativeCustomFormatAd) = com.torsano.modules.ads.nativead.recordImpression(ad)

    suspend fun performAdClick(ad: NativeCustomFormatAd) = com.torsano.modules.ads.nativead.performAdClick(ad)

    suspend fun startDisplayMeasurement(ad: NativeCustomFormatAd, view: View) =
        com.torsano.modules.ads.nativead.startDisplayMeasurement(ad, view)

    suspend fun setMeasurementView(ad: NativeCustomFormatAd, view: View) =
        com.torsano.modules.ads.nativead.setMeasurementView(ad, view)
}
