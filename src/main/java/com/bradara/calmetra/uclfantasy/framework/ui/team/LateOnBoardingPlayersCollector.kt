/*
 * On each count emission, rebuilds the late-onboarding list from the team manager's selected
 * players. It keeps players with PO_QUALIFIED status or the late-onboarded flag, and ignores the
 * emitted count.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum

/**
 * Internal FlowCollector class for late-onboarding players
 */
internal class LateOnBoardingPlayersCollector(
    private val viewmodel: MVICreateTeamViewModel
) : kotlinx.coroutines.flow.FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        // Yields an empty list when no selected player matches.
        val list = viewmodel.teamManager.selectedPlayers.filter {
            it.playerStatus == PlayerStatusEnum.PO_QUALIFIED
                || (it.isLateOnBoarded)
        }
        viewmodel.setState { copy(lateOnboardingPlayers = list) }
    }
    
}
