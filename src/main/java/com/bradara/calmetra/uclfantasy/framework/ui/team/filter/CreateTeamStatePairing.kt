/*
 * Combines the team state and filter state into the pair that PlayerFilterPairCollector collects.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamState

/**
 * Pairs a [CreateTeamState] with a [PlayerFilterState].
 */
internal object CreateTeamStatePairing {
    suspend operator fun invoke(state: CreateTeamState, filterState: PlayerFilterState): Pair<CreateTeamState, PlayerFilterState> =
        state to filterState
}
