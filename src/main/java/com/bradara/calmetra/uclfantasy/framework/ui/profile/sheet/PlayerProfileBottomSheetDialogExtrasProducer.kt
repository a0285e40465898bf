/*
 * Picks the CreationExtras for a view model request, preferring a supplied producer, then the
 * store owner's defaults, then empty extras.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class PlayerProfileBottomSheetDialogExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }

        // The owner Lazy is read only when no producer was supplied, because a supplied producer's
        // result returns first.
        val storeOwner = owner.value

        return if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
