/*
 * Lazily supplies the CreationExtras of a view model store owner, for use when a view model is
 * built for that owner.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class FragmentCreationExtras(private val viewModelStoreOwnerLazy: Lazy<ViewModelStoreOwner?>) :
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val viewModelStoreOwner = viewModelStoreOwnerLazy.value
        // A null owner, or one without a default factory, falls back to CreationExtras.Empty, so a
        // factory that reads extras then finds none.
        return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
