package com.bradara.calmetra.uclfantasy.framework.ui.subs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras if any, else the owner's default extras, else empty extras.
 */
class FragmentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * An explicit producer wins over the owner's defaults; empty extras keep the result non-null
     * when the owner has no defaults.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
