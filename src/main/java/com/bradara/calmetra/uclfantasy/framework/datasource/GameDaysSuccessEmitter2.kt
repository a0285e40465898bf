/*
 * Forwards each emitted value to the wrapped Resource collector as a Success, with no error path
 * or state.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

class GameDaysSuccessEmitter2<T>(
    private val collector: FlowCollector<Resource<T>>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }

}
