package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * FixtureErrorCollector: A class that implements FlowCollector and re-emits every collected value as a
 * Resource.Error. The emitted Resource.Error object carries the given throwable together with the collected value.
 *
 * @param collector The FlowCollector instance to which the error result will be emitted.
 * @param throwable The throwable object attached to every emitted error result.
 */
class FixtureErrorCollector<T>(
    private val collector: FlowCollector<Resource<T>>,
    private val throwable: Throwable
) : FlowCollector<T> {
    /**
     * Each collected value is re-emitted as an Error paired with the same throwable, so downstream
     * still receives the data alongside the failure.
     */
    override suspend fun emit(value: T) {
        collector.emit(Resource.Error(throwable, value))
    }
}
