/*
 * Gives the creation extras of a non-null, lazily resolved owner, for view models scoped to that
 * owner.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ParentCreationExtras(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val viewModelStoreOwner = ownerLazy.value
        // An owner with no default view model factory provides no extras, so CreationExtras.Empty
        // is returned.
        return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
