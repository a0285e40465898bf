/*
 * Supplies the view model factory as a zero-argument function, so it can be passed where a factory
 * producer is expected.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.subs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Prefers the owner's default factory and falls back to the fragment's.
 */
class FragmentViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is first resolved here, on the first call, and not when the producer is
        // built.
        val activityAsViewModelStoreOwner = owner.value
        val stored =
            (activityAsViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        if (stored != null) return stored
        return fragment.defaultViewModelProviderFactory
    }
}
