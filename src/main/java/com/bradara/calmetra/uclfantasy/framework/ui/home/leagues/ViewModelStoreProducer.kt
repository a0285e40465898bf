/*
 * Returns the lazy owner's ViewModelStore. The owner is resolved on first access, so it must be
 * available when this is invoked.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
