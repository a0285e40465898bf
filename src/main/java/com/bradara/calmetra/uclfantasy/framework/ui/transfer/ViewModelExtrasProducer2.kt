/*
 * Supplies view model CreationExtras from the given producer if present, else from the owner's
 * defaults, else empty extras.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is touched only when extrasProducer is null. Owners without default
        // extras fall through to Empty.
        return extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
