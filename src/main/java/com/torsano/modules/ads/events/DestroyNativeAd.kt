/*
 * Wraps the native ad's destroy call as a no-argument function value.
 */
package com.torsano.modules.ads.events

import com.google.android.gms.ads.nativead.NativeAd

internal class DestroyNativeAd(
    private val nativeAd: NativeAd,
): () -> Unit {
    override fun invoke() {
        nativeAd.destroy()
    }
}
