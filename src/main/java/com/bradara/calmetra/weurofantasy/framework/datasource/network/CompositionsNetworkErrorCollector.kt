/*
 * Forwards each upstream value as an error resource that carries the value and the network error's
 * message.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import kotlinx.coroutines.flow.FlowCollector

class CompositionsNetworkErrorCollector<T>(
    private val collector: FlowCollector<Resource.Error<T>>,
    private val fetchResult: ResultWrapper<*>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            Resource.Error(
                Throwable((fetchResult as ResultWrapper.NetworkError).message),
                value
            )
        )
    }
}
