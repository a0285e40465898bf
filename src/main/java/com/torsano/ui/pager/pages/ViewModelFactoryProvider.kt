/*
 * Supplies a ViewModelProvider.Factory for a StoryBannerAdFragment's view models, chosen at invoke
 * time from a lazily resolved owner.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Prefers the store owner's default factory and falls back to the fragment's.
class ViewModelFactoryProvider(private val owner: StoryBannerAdFragment, private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = lazyOwner.value
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            val factory = storeOwner.defaultViewModelProviderFactory
            // A null default factory from the owner also falls through to the fragment's factory.
            if (factory != null) return factory
        }
        return owner.defaultViewModelProviderFactory
    }
}
