/*
 * Forwards each value emitted upstream to the wrapped collector as a Resource.Success carrying
 * that value as its data.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

class GameDayFallbackSuccessCollector<T>(private val collector: FlowCollector<Resource.Success<T>>): FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value = Resource.Success(data = value))
}
