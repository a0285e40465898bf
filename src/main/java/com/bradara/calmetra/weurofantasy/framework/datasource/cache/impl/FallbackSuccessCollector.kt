/*
 * Adapts a collector of successes so each plain value passed to emit is forwarded wrapped in
 * Resource.Success.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

class FallbackSuccessCollector<T>(
    private val collector: FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
