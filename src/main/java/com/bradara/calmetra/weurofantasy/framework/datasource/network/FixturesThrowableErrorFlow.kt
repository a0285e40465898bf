/*
 * Presents a fixture-list flow as errors: collecting it collects upstream, and
 * FixturesThrowableErrorCollector pairs each list with the same throwable, so consumers still get
 * the fixtures while seeing the failure.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FixturesThrowableErrorFlow(private val upstream: Flow<List<Fixture>>,
                                         private val throwable: Throwable
) : Flow<Resource.Error<List<Fixture>>> {
    @InternalCoroutinesApi
    override suspend fun collect(
        collector: FlowCollector<Resource.Error<List<Fixture>>>
    ) {
        upstream.collect(FixturesThrowableErrorCollector(collector,throwable))
    }
}
