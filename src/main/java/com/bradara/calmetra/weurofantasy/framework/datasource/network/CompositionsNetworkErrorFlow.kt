/*
 * Turns a stream of composition maps into error resources for a network fetch failure, and keeps
 * each map as the error's data.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompositionsNetworkErrorFlow(
    private val upstream: Flow<Map<String, Composition>>,
    private val fetchResult: ResultWrapper<*>,
) : Flow<Resource.Error<Map<String, Composition>>> {
    override suspend fun collect(
        collector: FlowCollector<Resource.Error<Map<String, Composition>>>
    ) {
        // Each collect wraps the caller's collector anew and collects the upstream once, so values
        // arrive in upstream order.
        upstream.collect(CompositionsNetworkErrorCollector(collector, fetchResult))
    }
}
