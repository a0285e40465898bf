package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that drops [Resource.Loading] emissions and forwards all other values to [collector].
 * Used when collecting the make-captain result.
 */
private class MakeCaptainLoadingFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Loading emissions are dropped without a trace, so the downstream collector only ever
        // sees non-loading results.
        if (value !is Resource.Loading<*>) {
            return collector.emit(value)
        }
    }
}
