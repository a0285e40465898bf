/*
 * Chooses the ViewModelProvider.Factory for a view model request: the lazily resolved owner's
 * default factory when the owner offers one, otherwise the fragment's own default factory.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class PlayerProfileBottomSheetDialogViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?.let { return it }

        // Reached only when the owner does not implement HasDefaultViewModelProviderFactory.
        return fragment.defaultViewModelProviderFactory
    }
}
