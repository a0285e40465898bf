/*
 * Adapts a Resource collector into a plain one, wrapping each emitted value as Resource.Success
 * before passing it downstream.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class FeedDataSourceImplGetFixturesSuccessCollector<T>(
private val collector: FlowCollector<Resource<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
