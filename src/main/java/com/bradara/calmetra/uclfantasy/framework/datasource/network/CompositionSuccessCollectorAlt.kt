/*
 * Wraps each value emitted through it in Resource.Success and forwards it, in emit order, to the
 * downstream Resource collector.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

class CompositionSuccessCollectorAlt<T>(
    private val collector: FlowCollector<Resource<T>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
