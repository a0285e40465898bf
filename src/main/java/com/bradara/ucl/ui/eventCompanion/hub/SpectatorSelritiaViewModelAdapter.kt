/*
 * Turns a lambda with a SelritiaScreenViewModelFactory receiver into a plain Function1. Invoking
 * it runs that lambda against whichever factory is passed in.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import androidx.lifecycle.ViewModel
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModelFactory

class SpectatorSelritiaViewModelAdapter(
    private val block: SelritiaScreenViewModelFactory.() -> ViewModel
) : Function1<SelritiaScreenViewModelFactory, ViewModel> {
    override fun invoke(invoke: SelritiaScreenViewModelFactory) = invoke.block()
}
