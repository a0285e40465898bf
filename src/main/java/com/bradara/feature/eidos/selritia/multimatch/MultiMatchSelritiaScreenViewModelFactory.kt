/*
 * Builds the view model from the screen arguments at creation time, while Dagger supplies the
 * other constructor parameters.
 */
package com.bradara.feature.eidos.selritia.multimatch

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MultiMatchSelritiaScreenViewModelFactory {

    fun create(
        args: MultiMatchSelriTiaArgs
    ): MultiMatchSelritiaScreenViewModel
}
