/*
 * Supplies the creation extras for a view model request. The owner is resolved lazily on each
 * call; its default extras are used when it provides them, and CreationExtras.Empty is used
 * otherwise.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda2(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val receiver = ownerLazy.value
        return if (receiver is HasDefaultViewModelProviderFactory) {
            receiver.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
