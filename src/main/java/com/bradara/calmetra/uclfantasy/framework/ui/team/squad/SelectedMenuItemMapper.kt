package com.bradara.calmetra.uclfantasy.framework.ui.team.squad

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each PitchFilterState to its selectedMenuItem and passes it
 * to the downstream collector.
 */
class SelectedMenuItemMapper(
    private val downstream: FlowCollector<TogglerValue?>
) : FlowCollector<PitchFilterState> {

    /**
     * Null selections are forwarded as well, and every state reaches downstream, including repeats
     * of the same item.
     */
    override suspend fun emit(value: PitchFilterState) {
        val statekey = value.selectedMenuItem
        downstream.emit(statekey)
    }
}
