/*
 * Adapts a plain FlowCollector to a Resource collector: each value it receives is forwarded as an
 * error carrying the fixed throwable, with the value as its data.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitter<T>(
    private val collector: FlowCollector<Resource<T>>,
    private val throwable: Throwable
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            Resource.Error(
                error = throwable,
                data = value
            )
        )
    }
}
