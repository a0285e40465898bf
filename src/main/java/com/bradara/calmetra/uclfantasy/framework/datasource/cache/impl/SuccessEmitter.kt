/*
 * Adapts a plain FlowCollector to a Resource collector, forwarding each received value unchanged
 * as a success result.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

class SuccessEmitter<T>(
    private val collector: FlowCollector<Resource<T>>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
