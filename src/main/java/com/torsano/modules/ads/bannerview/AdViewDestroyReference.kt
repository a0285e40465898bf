/*
 * Wraps a function reference as a no-argument callback that destroys the AdManagerAdView held as
 * its receiver.
 */
package com.torsano.modules.ads.bannerview

import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AdViewDestroyReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Unit {
    /**
     * Casts the receiver, so any receiver that is not an AdManagerAdView throws
     * ClassCastException.
     */
    override fun invoke() {
        (receiver as AdManagerAdView).destroy()
    }
}
