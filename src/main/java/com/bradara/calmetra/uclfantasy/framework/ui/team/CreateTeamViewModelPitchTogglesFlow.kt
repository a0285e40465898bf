/*
 * A cold flow that maps a flow of Mode values to pitch toggle lists. Nothing runs until collect is
 * called, and each collection subscribes to the upstream flow again.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.interactor.GetPitchToggles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateTeamViewModelPitchTogglesFlow(
    private val upstream: Flow<Mode?>,
    private val getPitchToggles: GetPitchToggles
) : Flow<List<TogglerValue>?> {
    /**
     * A new collector is created for each collection, so separate collections share no state.
     */
    override suspend fun collect(collector: FlowCollector<List<TogglerValue>?>) {
        upstream.collect(
            CreateTeamViewModelPitchTogglesCollector(
                collector, getPitchToggles
            )
        )
    }
}
