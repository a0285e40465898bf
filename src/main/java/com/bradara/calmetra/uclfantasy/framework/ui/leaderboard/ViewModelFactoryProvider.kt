/*
 * Chooses the ViewModel factory: the owner's default factory when the owner provides one,
 * otherwise the fragment's own default. The owner is resolved lazily on first call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
