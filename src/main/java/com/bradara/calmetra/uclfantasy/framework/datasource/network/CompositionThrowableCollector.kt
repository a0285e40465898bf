/*
 * Forwards each value emitted through it as Resource.Error, paired with the Throwable given at
 * construction, so every emission reports that same error.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

class CompositionThrowableCollector<T>(
    private val collector: FlowCollector<Resource<T>>,
    private val throwable: Throwable
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Error(throwable, value))
    }
}
