package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerLambdaB(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * Supplies the store of whichever owner the lazy resolves to.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
