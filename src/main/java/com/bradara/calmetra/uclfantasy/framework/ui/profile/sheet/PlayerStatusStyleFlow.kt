/*
 * Wraps a Player flow as a cold flow of styles. Each collection runs the upstream anew through a
 * fresh PlayerStatusStyleCollector, which forwards every converted Player.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.ui.profile.PlayerStatusStyle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Player of [flow] to the PlayerStatusStyle shown for it.
 */
@Suppress("DEBUG_INFO_MISSING_UNRESOLVED")
class PlayerStatusStyleFlow(
    private val flow: Flow<Player>,
    private val model: PlayerProfileViewModel
): Flow<PlayerStatusStyle> {

    /**
     * Suspends until the upstream completes, and upstream exceptions propagate to the caller.
     */
    override suspend fun collect(collector: FlowCollector<PlayerStatusStyle>) {
        flow.collect(
            PlayerStatusStyleCollector(
                collector,
                model
            )
        )
    }

}
