/*
 * Forwards only the selectedFixtureUiData of each emitted value to the wrapped collector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import kotlinx.coroutines.flow.FlowCollector

class SelectedFixtureCollector<T>(private val unsafeFlow: FlowCollector<FixtureUiData?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a PlayerPopupUiState, or this cast throws ClassCastException.
        unsafeFlow.emit((value as PlayerPopupUiState).selectedFixtureUiData)
    }
}
