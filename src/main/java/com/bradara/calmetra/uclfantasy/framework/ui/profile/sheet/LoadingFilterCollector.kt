/*
 * Forwards every Resource except Resource.Loading to the wrapped collector, unchanged, so
 * downstream code only sees non-loading values.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFilterCollector(
    private val collector: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {
    override suspend fun emit(resource: Resource<*>) {
        if (resource !is Resource.Loading) {
            collector.emit(resource)
        }
    }
}
