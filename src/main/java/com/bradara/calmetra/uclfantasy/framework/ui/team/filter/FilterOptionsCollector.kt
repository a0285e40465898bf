package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector implementation that maps each player filter state to its filter options.
 *
 * @param collectorTypeSafe The target FlowCollector that will receive the filter options
 */
internal class FilterOptionsCollector<T>(val collectorTypeSafe: FlowCollector<FilterOptions>) :
    FlowCollector<T> {
    override suspend fun emit(response: T) {
        // Only a PlayerFilterState may be emitted here; null or any other type makes this cast
        // throw and ends collection.
        val state = response as PlayerFilterState
        val filterOptions = state.filterOptions
        collectorTypeSafe.emit(filterOptions)
    }
}
