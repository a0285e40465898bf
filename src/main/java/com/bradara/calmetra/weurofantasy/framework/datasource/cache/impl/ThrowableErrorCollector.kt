/*
 * Pairs each emitted value with one fixed Throwable, so every emission reports the same error
 * instance.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

class ThrowableErrorCollector<T>(
    private val collector: FlowCollector<Resource.Error<T>>,
    private val throwable: Throwable
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Error(throwable, value))
    }
}
