/*
 * Wraps a downstream collector and forwards each emitted value to it unless the value is a
 * Resource.Loading, which is dropped.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

// Passes every value on except loading states.
class PlayerProfileViewModelFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is Resource.Loading<*>) {
            collector.emit(value)
        }
    }
}
