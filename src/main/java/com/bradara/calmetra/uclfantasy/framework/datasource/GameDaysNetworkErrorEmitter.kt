/*
 * Turns a plain value flow into a Resource flow: each emitted value is forwarded as an error that
 * carries the fetch result's network failure message.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper

import kotlinx.coroutines.flow.FlowCollector

class GameDaysNetworkErrorEmitter<T>(
    private val collector: FlowCollector<Resource<T>>,
    private val fetchResult: ResultWrapper<*>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // fetchResult must be a NetworkError, or this cast throws ClassCastException when the
        // first value arrives.
        collector.emit(Resource.Error(
            Throwable((fetchResult as ResultWrapper.NetworkError).message),
            value
        ))
    }

}
