/*
 * Supplies CreationExtras from a store owner that is resolved lazily when invoked.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelFactoryB(private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val storeOwner = lazyOwner.value
        // Only an owner with a default factory carries default extras; any other owner yields
        // CreationExtras.Empty.
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            return storeOwner.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
