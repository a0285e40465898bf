/*
 * Supplies the CreationExtras used to build a ViewModel. It prefers the caller's producer and
 * otherwise falls back to the owner's defaults.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val createExtras = extrasProducer?.invoke()
        if (createExtras != null) {
            return createExtras
        }

        // The lazy owner is resolved only when the caller supplies no extras. Owners without
        // default extras get CreationExtras.Empty.
        return if (owner.value as? HasDefaultViewModelProviderFactory != null)
            (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
