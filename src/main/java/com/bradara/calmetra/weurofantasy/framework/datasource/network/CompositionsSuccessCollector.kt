/*
 * Forwards each upstream value to the wrapped collector as a success resource, one emission per
 * value, in arrival order.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

class CompositionsSuccessCollector<T>(
    private val collector: FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
