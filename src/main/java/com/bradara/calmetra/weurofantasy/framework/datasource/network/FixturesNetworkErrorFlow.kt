/*
 * Mirrors the data variant but routes each upstream fixture list through
 * FixturesNetworkErrorCollector together with fetchResult, and the output goes to the caller's
 * collector typed as a Resource.Error of the list.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FixturesNetworkErrorFlow(private val upstream: Flow<List<Fixture>>,
                                        private val fetchResult: ResultWrapper<*>
) : Flow<Resource.Error<List<Fixture>>> {
    @InternalCoroutinesApi
    override suspend fun collect(
        collector: FlowCollector<Resource.Error<List<Fixture>>>
    ) {
        // Collection suspends until upstream completes, and an exception from upstream or the
        // adapter propagates out of collect.
        upstream.collect(FixturesNetworkErrorCollector(
            collector,
            fetchResult
        ))
    }
}
