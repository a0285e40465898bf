/*
 * Wraps each value emitted into it as Resource.Success and forwards it to the outer Resource
 * collector.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

class GameDaysSuccessEmitter<T>(
    private val collector: FlowCollector<Resource<T>>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }

}
