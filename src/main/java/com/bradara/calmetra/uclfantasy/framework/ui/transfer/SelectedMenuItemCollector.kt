/*
 * Forwards the selected menu item of each emitted value to a TogglerValue collector. Each value
 * must be a PitchFilterState, or the cast throws.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import kotlinx.coroutines.flow.FlowCollector

class SelectedMenuItemCollector<T>(
    private val unsafeFlow: FlowCollector<TogglerValue?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        unsafeFlow.emit((value as PitchFilterState).selectedMenuItem)
    }
}
