package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms a `Flow<PlayerFilterState>` into `Flow<String>` by extracting [PlayerFilterState.teamDropDownLabel].
 * Used in [CreatePlayerFilterFragment.fetchPaginatedPlayer] to isolate the team-label signal
 * before forwarding to [PlayerFilterTeamCollector].
 */
class TeamDropDownLabelMapCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<PlayerFilterState> {
    /**
     * Every state is forwarded, repeated labels included. No duplicate filtering happens here.
     */
    override suspend fun emit(state: PlayerFilterState) {
        collector.emit(state.teamDropDownLabel)
    }
}
