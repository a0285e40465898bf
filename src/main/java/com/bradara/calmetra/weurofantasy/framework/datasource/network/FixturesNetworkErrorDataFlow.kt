/*
 * Wraps a flow of fixture lists so each list reaches the caller's collector as a Resource.Error
 * built by FixturesNetworkErrorDataCollector from the same fetchResult; nothing is buffered, and
 * the order and count of upstream emissions are kept.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FixturesNetworkErrorDataFlow(private val upstream: Flow<List<Fixture>>,
                                            private val fetchResult: ResultWrapper<*>
) : Flow<Resource.Error<List<Fixture>>> {
    @InternalCoroutinesApi
    override suspend fun collect(
        collector: FlowCollector<Resource.Error<List<Fixture>>>
    ) {
        // A new adapter is created on each collect call, and upstream is collected anew each time.
        upstream.collect(
            FixturesNetworkErrorDataCollector(
                collector,
                fetchResult
            )
        )
    }
}
