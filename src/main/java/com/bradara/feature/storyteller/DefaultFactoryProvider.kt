/*
 * Supplies a ViewModel factory on demand, preferring the default factory of a lazily resolved
 * store owner and falling back to the moments hub fragment's own default factory.
 */
package com.bradara.feature.storyteller

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bradara.ucl.ui.storyteller.StorytellerMomentsHubFragment

class DefaultFactoryProvider(
    private val fragment: StorytellerMomentsHubFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reading ownerLazy.value resolves the owner on first use; when the owner does not implement
     * HasDefaultViewModelProviderFactory, the as? cast gives null and the fragment's factory is
     * returned.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
