package com.bradara.calmetra.uclfantasy.framework.ui.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel

/**
 * View models scoped to the game's host fragment (the nearest FantasyFragment), so all screens of
 * the game share one instance.
 */
internal inline fun <reified VM : ViewModel> Fragment.fantasyFragmentViewModels(): Lazy<VM> =
    createViewModelLazy(
        VM::class,
        FantasyViewModelStoreProvider(this),
        FantasyViewModelCreationExtrasProvider(this),
        FantasyViewModelFactoryProvider(this),
    )
