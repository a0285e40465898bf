/*
 * Delegates each call to the wrapped producer and returns whatever ViewModelStoreOwner it yields,
 * without caching it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
