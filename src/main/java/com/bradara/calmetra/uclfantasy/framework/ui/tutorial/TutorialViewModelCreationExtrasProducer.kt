/*
 * Supplies CreationExtras for building a view model. The given producer's non-null result wins;
 * otherwise the owner's default extras are used, or Empty when the owner has no default factory.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TutorialViewModelCreationExtrasProducer(
    val producer: (() -> CreationExtras?)?,
    val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = producer
        return extrasProducer?.invoke() ?: run {
            // The lazy owner is resolved only when the producer is absent or returns null.
            val owner = ownerProducer.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
