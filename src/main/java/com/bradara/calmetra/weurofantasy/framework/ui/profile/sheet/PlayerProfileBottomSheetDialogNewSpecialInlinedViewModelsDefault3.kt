package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A class that implements a function type.
 * Function to produce store
 */
@Suppress("FunctionName")
internal class PlayerProfileBottomSheetDialogNewSpecialInlinedViewModelsDefault3(
    private val ownerDelegate: Lazy<Any?>) : () -> ViewModelStore {

    /**
     * Reading value resolves the lazy owner on first use; throws if that owner is null or not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
