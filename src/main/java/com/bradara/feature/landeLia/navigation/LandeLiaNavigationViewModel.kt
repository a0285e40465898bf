package com.bradara.feature.landeLia.navigation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class LandeLiaNavigationViewModel @Inject constructor() : ViewModel() {

    /**
     * No route is replayed to a new collector; one buffer slot with DROP_OLDEST keeps emits from
     * suspending or failing.
     */
    val navigationEvents = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )


}
