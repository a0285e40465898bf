/*
 * Supplies a ViewModelStoreOwner by calling the stored producer and casting its result, so a
 * result that is not an owner throws ClassCastException.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
