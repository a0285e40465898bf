package com.bradara.feature.landeLia.navigation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class LandeLiaNavigationViewModel @Inject constructor() : ViewModel() {

    /**
     * Replay 1 hands the last route to each new collector, and DROP_OLDEST keeps emits from
     * suspending or failing.
     */
    val navigationEvents = MutableSharedFlow<String>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )


}
