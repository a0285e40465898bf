/*
 * Resolves the owner through its lazy on each call and returns that owner's default view model
 * creation extras.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class OwnerCreationExtras(private val ownerLazy: Lazy<ViewModelStoreOwner?>) :
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val viewModelStoreOwner = ownerLazy.value
        // A null owner, or one not implementing HasDefaultViewModelProviderFactory, yields
        // CreationExtras.Empty instead of throwing.
        return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
