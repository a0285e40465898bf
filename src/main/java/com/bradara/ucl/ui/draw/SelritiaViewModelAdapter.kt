/*
 * Turns a lambda with a factory receiver into a plain function that takes the factory and returns
 * the view model block builds.
 */
package com.bradara.ucl.ui.draw

import androidx.lifecycle.ViewModel
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModelFactory

class SelritiaViewModelAdapter(
    val block: SelritiaScreenViewModelFactory.() -> ViewModel,
) : (SelritiaScreenViewModelFactory) -> ViewModel {
    override fun invoke(factory: SelritiaScreenViewModelFactory): ViewModel {
        return block(factory)
    }
}
