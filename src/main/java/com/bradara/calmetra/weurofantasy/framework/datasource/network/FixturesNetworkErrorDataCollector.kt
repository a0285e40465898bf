/*
 * Forwards every value it receives downstream as a Resource.Error that still carries the value, so
 * consumers get data alongside the network failure.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class FixturesNetworkErrorDataCollector<T>(
    private val collector: FlowCollector<Resource.Error<T>>,
    private val fetchResult: ResultWrapper<*>
) : FlowCollector<T> {
    /**
     * fetchResult must be a ResultWrapper.NetworkError; any other subtype makes the cast throw
     * ClassCastException on the first emitted value.
     */
    override suspend fun emit(value: T) {
        // Wraps each cached value in an error carrying the network failure's message
        collector.emit(
            Resource.Error<T>(
                Throwable(
                    (fetchResult as ResultWrapper.NetworkError).message
                ), value
            )
        )
    }
}
