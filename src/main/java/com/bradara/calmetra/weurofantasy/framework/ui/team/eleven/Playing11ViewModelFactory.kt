/*
 * Picks the view model factory for a fragment: the lazily resolved owner's default factory if it
 * has one, otherwise the fragment's own.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.eleven

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class Playing11ViewModelFactory(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value runs the lazy owner's initializer on the first call.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
