/*
 * Forwards each upstream value as an error resource that pairs it with the throwable given at
 * construction, so every emission shares that same throwable.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

class CompositionsThrowableCollector<T>(
    private val collector: FlowCollector<Resource.Error<T>>,
    private val throwable: Throwable,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Error(throwable, value))
    }
}
