package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A class that implements a function type.
 * Function to produce the ViewModelStoreOwner from ownerProducer
 */
@Suppress("FunctionName")
internal class PlayerProfileBottomSheetDialogNewSpecialInlinedViewModelsDefault2(
    private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    /**
     * Unchecked cast: throws if the producer returns null or anything that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
