/*
 * Supplies the CreationExtras for a ViewModel lookup: the explicit producer's result first, then
 * the owner's default extras, and Empty when neither exists.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> CreationExtras {
    /**
     * The owner is resolved through the Lazy only when the producer is absent or returns null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
    ?: CreationExtras.Empty
}
