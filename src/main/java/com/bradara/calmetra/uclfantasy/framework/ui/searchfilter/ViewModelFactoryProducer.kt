/*
 * Supplies the factory for a view model. The lazily resolved owner's default factory is used when
 * the owner has one. Otherwise the given fragment's default factory is used, and the owner is only
 * resolved when invoke runs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.value.let { owner ->
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
    }
}
