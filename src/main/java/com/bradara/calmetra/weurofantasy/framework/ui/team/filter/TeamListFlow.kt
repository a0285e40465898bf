/*
 * Maps each player filter state to its team list and emits it downstream. Each collection starts a
 * new collection of the source.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.PlayerFilterState
import com.bradara.calmetra.uclfantasy.business.domain.Team

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TeamListFlow(
    private val source: Flow<PlayerFilterState>
) : Flow<List<Team>> {

    override suspend fun collect(
        collector: FlowCollector<List<Team>>
    ) {
        // Every state gives one emission, even when the list equals the previous one.
        source.collect { state ->
            collector.emit(state.teams)
        }
    }
}
