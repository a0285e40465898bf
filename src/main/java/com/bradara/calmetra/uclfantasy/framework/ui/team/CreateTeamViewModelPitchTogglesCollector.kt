/*
 * Turns each Mode it receives into that mode's pitch toggle list and passes the list on to the
 * downstream collector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.interactor.GetPitchToggles

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class CreateTeamViewModelPitchTogglesCollector(
    private val collector: FlowCollector<List<TogglerValue>?>,
    private val getPitchToggles: GetPitchToggles
) : FlowCollector<Mode?> {
    override suspend fun emit(value: Mode?) {
        // A null mode is passed on as null without calling getPitchToggles. Otherwise the call
        // suspends until the toggles flow emits its first value, and first() throws if that flow
        // completes empty.
        collector.emit(value?.let { getPitchToggles(it).first() })
    }
}
