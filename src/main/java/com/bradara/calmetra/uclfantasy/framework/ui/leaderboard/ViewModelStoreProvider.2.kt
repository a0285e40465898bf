package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The lazy owner is resolved only on first use.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
