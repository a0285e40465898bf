/*
 * Lifts a flow of player lists into a flow of errors. Every list is delivered unchanged, alongside
 * the one Throwable given at construction.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThrowableErrorFlow(
    private val source: Flow<List<Player>>,
    private val throwable: Throwable
) : Flow<Resource.Error<List<Player>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Error<List<Player>>>) {
        // Each collect call re-runs the source and shares the same throwable.
        source.collect(ThrowableErrorCollector(collector = collector, throwable))
    }
}
