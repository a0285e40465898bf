/*
 * Chooses the view model factory for a QuizPageFragment request. It uses the lazily resolved
 * owner's default factory when the owner provides one, and the quiz fragment's own default factory
 * otherwise. Invoking it forces the lazy owner.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryLambda2(
    private val owner: QuizPageFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val receiver = ownerLazy.value
        if (receiver is HasDefaultViewModelProviderFactory) {
            return receiver.defaultViewModelProviderFactory
        }
        return owner.defaultViewModelProviderFactory
    }
}
