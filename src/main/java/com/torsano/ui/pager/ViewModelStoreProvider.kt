/*
 * Returns the view model store of a lazily resolved owner, so the owner is resolved only when a
 * store is first requested.
 */
package com.torsano.ui.pager

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazyOwner.value.viewModelStore
    }
}
