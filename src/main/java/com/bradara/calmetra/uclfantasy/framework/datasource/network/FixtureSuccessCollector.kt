package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * FixtureSuccessCollector: A class that implements FlowCollector and re-emits every collected value as a
 * Resource.Success.
 *
 * @param collector The FlowCollector instance to which the success result will be emitted.
 */
class FixtureSuccessCollector<T>(
    private val collector: FlowCollector<Resource<T>>
) : FlowCollector<T> {
    /**
     * Every collected value, including null or an empty list, is wrapped as Success; this
     * collector never emits Loading or Error.
     */
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
