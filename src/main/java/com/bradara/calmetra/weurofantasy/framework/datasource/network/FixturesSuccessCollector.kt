/*
 * Adapts a collector of Resource.Success so each plain value it receives is passed downstream
 * wrapped as a success, one for one.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class FixturesSuccessCollector<T>(
    private val collector: FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
