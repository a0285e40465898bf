/*
 * Exposes a fixture-list flow as a flow of Resource.Success: collecting it collects upstream and
 * FixturesSuccessCollector wraps each list, with no filtering, so an empty list also arrives as a
 * success.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FixturesSuccessFlow(private val upstream: Flow<List<Fixture>>) : Flow<Resource.Success<List<Fixture>>> {
    @InternalCoroutinesApi
    override suspend fun collect(
        collector: FlowCollector<Resource.Success<List<Fixture>>>
    ) {
        upstream.collect(FixturesSuccessCollector(collector))
    }
}
