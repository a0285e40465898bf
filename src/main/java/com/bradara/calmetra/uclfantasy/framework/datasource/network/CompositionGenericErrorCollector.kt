/*
 * Wraps each value emitted through it in Resource.Error, pairing it with a Throwable built from
 * the stored generic-error message.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import kotlinx.coroutines.flow.FlowCollector

class CompositionGenericErrorCollector<T>(
    private val collector: FlowCollector<Resource<T>>,
    private val fetchResult: ResultWrapper<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Precondition: fetchResult is a GenericError; otherwise the cast throws
        // ClassCastException.
        collector.emit(
            Resource.Error(
                Throwable((fetchResult as ResultWrapper.GenericError).message),
                value
            )
        )
    }
}
