/*
 * Turns a plain value flow into a Resource flow: each emitted value is sent as an error with the
 * stored throwable, keeping the value alongside it.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

class GameDaysThrowableErrorEmitter<T>(
    private val collector: FlowCollector<Resource<T>>,

    private val throwable: Throwable
): FlowCollector<T>  {

    override suspend fun emit(value: T) {
        collector.emit(Resource.Error(
            throwable,
            value
        ))
    }
}
