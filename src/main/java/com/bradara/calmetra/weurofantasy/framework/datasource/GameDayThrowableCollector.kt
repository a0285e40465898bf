/*
 * Forwards each upstream value as a Resource.Error that pairs the value, as data, with the
 * throwable given at construction.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

class GameDayThrowableCollector<T>(private val collector: FlowCollector<Resource.Error<T>>, private val throwable: Throwable): FlowCollector<T> {
    /**
     * Every emitted value carries the same throwable instance.
     */
    override suspend fun emit(value: T) = collector.emit(value = Resource.Error(error = throwable, data = value))
}
