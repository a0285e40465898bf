/*
 * Lifts a flow of player lists into a flow of errors. Each list is delivered unchanged, tagged
 * with a Throwable carrying a NetworkError wrapper's message.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetworkErrorFlow(
    private val source: Flow<List<Player>>,
    private val wrapper: ResultWrapper<*>
) : Flow<Resource.Error<List<Player>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Error<List<Player>>>) {
        // The wrapper's type is not checked here, so a mismatch fails only once the source emits.
        source.collect(NetworkErrorCollector(collector = collector, wrapper))
    }
}
