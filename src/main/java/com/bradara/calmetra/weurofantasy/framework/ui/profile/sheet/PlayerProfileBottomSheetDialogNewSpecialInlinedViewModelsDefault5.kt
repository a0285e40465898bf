/*
 * Supplies the ViewModelProvider.Factory for a viewModels delegate. The owner from ownerDelegate
 * is resolved lazily and cast to ViewModelStoreOwner, which throws if it is not one. Its default
 * factory is used when it has one, otherwise the fragment's.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A class that implements a function type.
 * retrieve defaultViewModelProviderFactory
 */
@Suppress("FunctionName")
internal class PlayerProfileBottomSheetDialogNewSpecialInlinedViewModelsDefault5(
    private val thisViewModels: Fragment, private val ownerDelegate: Lazy<Any?>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = ((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
}
