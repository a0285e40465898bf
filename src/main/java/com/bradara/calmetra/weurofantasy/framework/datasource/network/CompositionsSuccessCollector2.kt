/*
 * Wraps each value it receives in a success resource and emits it to the wrapped collector;
 * nothing is buffered or filtered.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

class CompositionsSuccessCollector2<T>(
    private val collector: FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
