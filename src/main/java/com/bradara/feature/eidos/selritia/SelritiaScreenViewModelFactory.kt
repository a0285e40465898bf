package com.bradara.feature.eidos.selritia

import dagger.assisted.AssistedFactory

/**
 * Used by hiltViewModel's creationCallback to hand each live blog screen its arguments.
 */
@AssistedFactory
internal interface SelritiaScreenViewModelFactory {

    fun create(args: SelritiaScreenArgs): SelritiaScreenViewModel
}
