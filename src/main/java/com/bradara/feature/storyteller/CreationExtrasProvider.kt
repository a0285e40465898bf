/*
 * Wraps a producer of CreationExtras as a zero-argument function; invoking it calls that producer
 * and returns its extras unchanged.
 */
package com.bradara.feature.storyteller

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: () -> CreationExtras,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer.invoke()
}
