/*
 * Forwards each value to the downstream collector as a Resource.Error that holds both the value
 * and a Throwable built from the wrapper's NetworkError message. Any other kind of wrapper throws
 * ClassCastException on emit.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import kotlinx.coroutines.flow.FlowCollector

class NetworkErrorCollector<T>(
    private val collector: FlowCollector<Resource<T>>,
    private val wrapper: ResultWrapper<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            Resource.Error(
                Throwable(
                    (wrapper as ResultWrapper.NetworkError).message
                ), value
            )
        )
    }
}
