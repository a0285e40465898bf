/*
 * Forwards each emitted value as a Resource.Error that keeps the value and pairs it with a new
 * Throwable built from the wrapper's message.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper

import kotlinx.coroutines.flow.FlowCollector

class GenericErrorCollector<T>(
    private val collector: FlowCollector<Resource.Error<T>>,
    private val wrapper: ResultWrapper<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The wrapper must be a GenericError, or this cast throws ClassCastException on the first
        // emit.
        collector.emit(Resource.Error(Throwable((wrapper as ResultWrapper.GenericError).message), value))
    }
}
