/*
 * Lifts a flow of player lists into a flow of successes. Each collect call subscribes to the
 * source again and wraps every list it emits.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFlow(
    private val source: Flow<List<Player>>
) : Flow<Resource.Success<List<Player>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<Player>>>) {
        // Each collect call builds a fresh collector around the downstream one.
        source.collect(SuccessCollector(collector = collector))
    }
}
