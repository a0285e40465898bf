/*
 * Calls the owner producer on every invocation and returns its result without caching.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
