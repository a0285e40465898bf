/*
 * Supplies the ViewModel factory by preferring the default factory of the lazily resolved store
 * owner and falling back to the fragment's own default factory.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here defers resolving the owner until a factory is requested.
        val o = owner.value
        // The safe cast yields null for owners without a default factory, so the fragment's
        // factory is used.
        return (o as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
