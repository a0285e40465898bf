/*
 * Turns each upstream value into a Resource.Error whose data is that value and whose error is a
 * Throwable made from fetchResult's message.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper

import kotlinx.coroutines.flow.FlowCollector

class GameDayGenericErrorCollector<T>(private val collector: FlowCollector<Resource.Error<T>>, private val fetchResult: ResultWrapper<*>?): FlowCollector<T> {
    /**
     * The cast runs on every emit, so fetchResult must be a ResultWrapper.GenericError; a null or
     * another subtype throws at the first value.
     */
    override suspend fun emit(value: T) = collector.emit(value = Resource.Error(error = Throwable(((fetchResult as ResultWrapper.GenericError).message)), data = value))
}
