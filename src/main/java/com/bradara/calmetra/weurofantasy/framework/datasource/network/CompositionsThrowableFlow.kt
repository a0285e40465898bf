/*
 * Turns a stream of composition maps into error resources that all carry one given throwable, and
 * keeps each map as the error's data.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompositionsThrowableFlow(
    private val upstream: Flow<Map<String, Composition>>,
    private val throwable: Throwable,
) : Flow<Resource.Error<Map<String, Composition>>> {
    override suspend fun collect(
        collector: FlowCollector<Resource.Error<Map<String, Composition>>>
    ) {
        // Exceptions thrown upstream propagate out of collect unchanged; only emitted values are
        // wrapped.
        upstream.collect(CompositionsThrowableCollector(collector, throwable))
    }
}
