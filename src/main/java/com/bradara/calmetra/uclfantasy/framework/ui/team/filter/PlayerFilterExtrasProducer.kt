/*
 * Provides CreationExtras for building a view model: the given producer's extras if there are any,
 * else the owner's default extras, else CreationExtras.Empty. The owner is resolved lazily, only
 * when the fallback is reached.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PlayerFilterExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        extrasProducer?.let {
            val extras = it()
            if (extras != null) {
                return extras
            }
        }
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
