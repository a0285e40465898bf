/*
 * Adapts a flow of nullable players into a flow of players by collecting the source through
 * InitPlayerPopupNotNullCollector, which skips nulls.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.Player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitPlayerPopupNotNullFlow(private val sourceFlow: Flow<Player?>) : Flow<Player> {
    override suspend fun collect(collector: FlowCollector<Player>) {
        sourceFlow.collect(InitPlayerPopupNotNullCollector(collector))
    }

}
