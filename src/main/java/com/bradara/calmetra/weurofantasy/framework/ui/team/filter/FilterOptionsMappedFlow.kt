/*
 * Projects each incoming player filter state to its filter options and re-emits them in arrival
 * order. Every collect call subscribes to the source afresh, so nothing is shared between
 * collectors.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.PlayerFilterState
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FilterOptionsMappedFlow(
    private val source: Flow<PlayerFilterState>
) : Flow<FilterOptions> {

    override suspend fun collect(
        collector: FlowCollector<FilterOptions>
    ) {
        // Each state yields exactly one emission, so duplicate options pass through unchanged;
        // emit suspends until downstream has taken the value.
        source.collect { state ->
            collector.emit(state.filterOptions)
        }
    }
}
