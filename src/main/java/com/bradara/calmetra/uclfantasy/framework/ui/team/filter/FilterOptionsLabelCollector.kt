package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector implementation that maps each player filter state to its filter options.
 *
 * @param collectorTypeSafe The target FlowCollector that will receive the filter options
 */
internal class FilterOptionsLabelCollector<T>(val collectorTypeSafe: FlowCollector<FilterOptions>) :
    FlowCollector<T> {
    /**
     * Same as FilterOptionsCollector: filterOptions is forwarded unchanged, and null or a
     * non-PlayerFilterState value fails the cast.
     */
    override suspend fun emit(response: T) {
        val state = response as PlayerFilterState
        val filterOptions = state.filterOptions
        collectorTypeSafe.emit(filterOptions)
    }
}
