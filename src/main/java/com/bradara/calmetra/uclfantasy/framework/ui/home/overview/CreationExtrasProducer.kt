/*
 * Supplies the creation extras for building a ViewModel: the given producer's result when one was
 * passed, otherwise the lazily resolved owner's default extras, otherwise an empty set.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The owner is resolved only when no producer was given, so its lazy value stays untouched
        // otherwise.
        extrasProducer?.let { it() }?.let { return it }

        val owner = this.owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
