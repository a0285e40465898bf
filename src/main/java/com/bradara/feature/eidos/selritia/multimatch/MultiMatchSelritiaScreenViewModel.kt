/*
 * Exposes only the injected navigator to the screen; the screen arguments reach the constructor
 * through the assisted factory and are not stored as a property.
 */
package com.bradara.feature.eidos.selritia.multimatch

import androidx.lifecycle.ViewModel
import com.bradara.feature.core.navigation.Navigator
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = MultiMatchSelritiaScreenViewModelFactory::class)
class MultiMatchSelritiaScreenViewModel @AssistedInject constructor(
    @Assisted screenArgs: MultiMatchSelriTiaArgs,
    val navigator: Navigator
) : ViewModel() {

}
