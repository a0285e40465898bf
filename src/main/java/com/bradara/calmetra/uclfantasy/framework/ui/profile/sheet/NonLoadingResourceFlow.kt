/*
 * Wraps a flow of player-stats resources and drops every Loading emission, passing all other
 * resources downstream in order.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonLoadingResourceFlow(
    private val flow: Flow<Resource<PlayerDetailStats>>
) : Flow<Resource<PlayerDetailStats>> by flow {
    /**
     * Flow declares only collect, so this override is the filter every collector goes through.
     */
    override suspend fun collect(
        collector: FlowCollector<Resource<PlayerDetailStats>>
    ) {
        // Each call starts a fresh collection of the wrapped flow.
        flow.collect { resource ->
            if (resource !is Resource.Loading) {
                collector.emit(resource)
            }
        }
    }
}
