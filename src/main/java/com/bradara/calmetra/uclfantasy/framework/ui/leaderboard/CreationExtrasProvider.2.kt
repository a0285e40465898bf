package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    @Suppress("DEPRECATION")
    override fun invoke(): CreationExtras {
        // Extras from the producer win; otherwise the owner's default extras are used, and finally
        // CreationExtras.Empty.
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
