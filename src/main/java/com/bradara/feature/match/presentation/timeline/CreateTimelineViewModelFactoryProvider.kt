/*
 * Picks the ViewModelProvider.Factory used to create the timeline view model, preferring the
 * lazily resolved owner's default factory over the fragment's.
 */
package com.bradara.feature.match.presentation.timeline

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2
import kotlin.Lazy

internal class CreateTimelineViewModelFactoryProvider(
    private val fragment: MatchDetailFragmentV2,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // The as? cast yields null for an owner without a default factory, which falls back to the
        // fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
