/*
 * Skips null players and forwards each non-null one to the wrapped collector, so downstream code
 * receives only Player values.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.Player

import kotlinx.coroutines.flow.FlowCollector

class InitPlayerPopupNotNullCollector(private val collector: FlowCollector<Player>) :
    FlowCollector<Player?> {

    override suspend fun emit(player: Player?) {
        player?.let { p -> collector.emit(p) }
    }

}
