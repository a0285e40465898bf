package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A class that implements a function type.
 * Function to produce the CreationExtras, from extrasProducer or else from the owner
 */
@Suppress("FunctionName")
internal class PlayerProfileBottomSheetDialogNewSpecialInlinedViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<Any?>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Order matters: an explicit extrasProducer wins and leaves the owner untouched, then the
        // owner's default extras, and Empty only when the owner lacks a default factory.
        return extrasProducer?.invoke()
            ?: ((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
