/*
 * Yields the lazily resolved owner's view model store; the lazy owner is first forced on the first
 * call.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerViewModelStoreLambdaB(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = 
            ownerLazy.value.viewModelStore
}
