package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.business.domain.Team
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector implementation that maps each player filter state to its list of teams.
 *
 * @param collectorTypeSafe The target FlowCollector that will receive the teams list
 */
internal class TeamsCollector<T>(val collectorTypeSafe: FlowCollector<List<Team>>) :
    FlowCollector<T> {
    override suspend fun emit(response: T) {
        // Only a PlayerFilterState may be emitted; null or another type makes the cast throw and
        // stops collection.
        val state = response as PlayerFilterState
        val teams = state.teams
        collectorTypeSafe.emit(teams)
    }
}
