/*
 * Turns a stream of composition maps into error resources for a generic fetch failure, and keeps
 * each map as the error's data.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompositionsGenericErrorFlow(
    private val upstream: Flow<Map<String, Composition>>,
    private val fetchResult: ResultWrapper<*>,
) : Flow<Resource.Error<Map<String, Composition>>> {
    override suspend fun collect(
        collector: FlowCollector<Resource.Error<Map<String, Composition>>>
    ) {
        // Nothing runs until collect; each call wraps the caller's collector anew and collects the
        // upstream once.
        upstream.collect(
            CompositionsGenericErrorCollector(
                collector,
                fetchResult
            )
        )
    }
}
