/*
 * Points the ad's Open Measurement display session at the given view, if the ad has one;
 * measurement is not started here.
 */
package com.torsano.modules.ads.nativead

import android.view.View
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import kotlinx.coroutines.coroutineScope

internal suspend fun setMeasurementView(ad: NativeCustomFormatAd, view: View): Unit = coroutineScope {
    ad.displayOpenMeasurement?.apply {
        setView(view)
    }
}
