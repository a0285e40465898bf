package com.bradara.feature.eventcompanion

import kotlinx.coroutines.flow.MutableStateFlow

interface ILocationPrimingViewModel {
    /**
     * Exposed as MutableStateFlow, so any holder of this interface can write state.
     */
    val state: MutableStateFlow<LocationPrimingBottomSheetState>
}
