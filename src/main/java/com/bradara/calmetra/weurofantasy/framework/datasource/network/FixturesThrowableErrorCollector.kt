/*
 * Adapts a collector of Resource.Error so each value received is sent on as an error that pairs
 * that value with the one throwable given at construction, shared by every emission.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import kotlinx.coroutines.flow.FlowCollector

internal class FixturesThrowableErrorCollector<T>(
    private val collector: FlowCollector<com.bradara.calmetra.uclfantasy.business.utils.Resource.Error<T>>,
    private val throwable: Throwable
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            com.bradara.calmetra.uclfantasy.business.utils.Resource.Error<T>(
                throwable,
                value
            )
        )
    }
}
