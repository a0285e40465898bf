/*
 * Supplies the view model factory: the lazy owner's default factory when it provides one,
 * otherwise the fragment's default factory.
 */
package com.bradara.feature.match.presentation.matchinfo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2

internal class ViewModelFactoryLambda(private val fragment: MatchDetailFragmentV2, private val lazy: Lazy<*>) : Function0<Any> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading the value initialises the lazy; a value that is not a ViewModelStoreOwner throws
        // ClassCastException.
        val owner = lazy.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
