/*
 * Picks the ViewModel factory for the owner, using the owner's own default factory when it offers
 * one.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelFactoryProducer(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // Owners that do not implement HasDefaultViewModelProviderFactory fall back to the
        // fragment's default factory.
        return defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
