package com.bradara.feature.eidos.selritia

import androidx.lifecycle.ViewModel

/**
 * Creates the [ViewModel] through the given [SelritiaScreenViewModelFactory].
 */
class SelritiaScreenViewModelFactoryLambda : (SelritiaScreenViewModelFactory) -> ViewModel {
    override fun invoke(factory: SelritiaScreenViewModelFactory): ViewModel {
        // Always passes null to create, so this lambda supplies no creation argument.
        return factory.create(null)
    }
}
