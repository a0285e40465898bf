package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.Player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Player of [flow], marking it as "already played" when it is late on-boarded
 * and otherwise applying the lineup status held by [PlayerProfileViewModel].
 */
@Suppress("DEBUG_INFO_MISSING_UNRESOLVED")
class PlayerWithLateOnboardingFlow(
    private val flow: Flow<Player>,
    private val model: PlayerProfileViewModel
): Flow<Player> {

    /**
     * The downstream collector is wrapped and the upstream flow is collected again on every
     * collect call.
     */
    override suspend fun collect(collector: FlowCollector<Player>) {
        flow.collect(
            PlayerWithLateOnboardingCollector(
                collector,
                model
            )
        )
    }

}
