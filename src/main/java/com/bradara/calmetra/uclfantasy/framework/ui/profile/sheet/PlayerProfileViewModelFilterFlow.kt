/*
 * A flow of live-score resources that collects its source through
 * PlayerProfileViewModelFilterCollector, so its collectors receive every value except
 * Resource.Loading; each collect call collects the source again.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerProfileViewModelFilterFlow(
    private val flow: Flow<Resource<LiveScore>>
) : Flow<Resource<LiveScore>> {
    override suspend fun collect(collector: FlowCollector<Resource<LiveScore>>) {
        flow.collect(PlayerProfileViewModelFilterCollector(collector))
    }
}
