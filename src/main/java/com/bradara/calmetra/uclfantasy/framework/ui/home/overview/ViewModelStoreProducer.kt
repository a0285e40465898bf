/*
 * Returns the ViewModel store of a lazily resolved owner, which is resolved on the first call
 * only.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
