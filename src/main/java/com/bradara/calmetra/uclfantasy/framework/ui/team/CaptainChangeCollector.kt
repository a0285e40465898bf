/*
 * On each captain-change event, rescans the team manager's selected players and stores whether any
 * of them has isCaptain set to 1. The event's payload is never read.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

/**
 * Internal FlowCollector class for captain changes
 */
internal class CaptainChangeCollector(
    private val viewmodel: MVICreateTeamViewModel
) : kotlinx.coroutines.flow.FlowCollector<com.bradara.calmetra.uclfantasy.framework.Event<Unit>> {
    override suspend fun emit(captainChanges: com.bradara.calmetra.uclfantasy.framework.Event<Unit>) {
        viewmodel.setState {
            val hasCaptain = viewmodel.teamManager.selectedPlayers.any {
                it.isCaptain == 1
            }
            copy(hasCaptain = hasCaptain)
        }
    }
    
}
