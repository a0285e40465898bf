/*
 * Adapts a Resource collector into a plain one, forwarding each value as Resource.Error carrying
 * the generic error's message.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class FeedDataSourceImplGetFixturesGenericErrorCollector<T>(
   private val collector : FlowCollector<Resource<T>>,
   private val fetchResult :ResultWrapper<*>
): FlowCollector<T>{
    override suspend fun emit(value: T){
        // fetchResult must be a ResultWrapper.GenericError, or this cast throws ClassCastException
        // on the first emit.
        collector.emit(Resource.Error(Throwable((fetchResult as ResultWrapper.GenericError).message), value))
    }
}
