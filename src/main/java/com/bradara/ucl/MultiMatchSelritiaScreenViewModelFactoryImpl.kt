/*
 * Creates a MultiMatchSelritiaScreenViewModel by passing the args through unchanged and adding the
 * singleton navigator.
 */
package com.bradara.ucl

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelriTiaArgs
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelritiaScreenViewModel
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelritiaScreenViewModelFactory

/**
 * Builds a MultiMatchSelritiaScreenViewModel from its args.
 */
internal class MultiMatchSelritiaScreenViewModelFactoryImpl(
    val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : MultiMatchSelritiaScreenViewModelFactory {
    /**
     * If the navigator provider yields another type, the cast throws ClassCastException here at
     * creation time.
     */
    override fun create(args: MultiMatchSelriTiaArgs): MultiMatchSelritiaScreenViewModel =
        MultiMatchSelritiaScreenViewModel(args = args,
            navigator = this.switchingProvider.singletonCImpl.navigator.get() as Navigator)
}
