/*
 * Supplies the ViewModelProvider.Factory used to build a view model. It prefers the owner's
 * default factory when the owner provides one, and otherwise falls back to the fragment's default
 * factory.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TutorialViewModelFactoryProducer(
    val fragment: Fragment,
    val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = ownerProducer
        return when {
            // Reading ownerProducer.value resolves the lazy owner on first use, and later reads
            // reuse the same instance.
            ownerProducer.value is HasDefaultViewModelProviderFactory -> (ownerProducer.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
