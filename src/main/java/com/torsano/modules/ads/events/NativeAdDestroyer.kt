/*
 * Wraps one native ad so that invoking this object destroys that ad.
 */
package com.torsano.modules.ads.events

import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdDestroyer(private val nativeAd: NativeAd) : () -> Unit {
    override fun invoke() {
        nativeAd.destroy()
    }
}
