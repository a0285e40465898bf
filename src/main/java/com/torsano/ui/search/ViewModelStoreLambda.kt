/*
 * Returns the view model store of a lazily resolved owner, resolving that owner only when the
 * store is first requested.
 */
package com.torsano.ui.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = lazy.value
        return owner.viewModelStore
    }
}
