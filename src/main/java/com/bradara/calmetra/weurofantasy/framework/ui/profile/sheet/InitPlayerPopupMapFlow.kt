/*
 * Wraps a player flow so that each collect runs the source through InitPlayerPopupMapCollector,
 * which applies the popup status mapping only once a downstream collector subscribes.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.Player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitPlayerPopupMapFlow(
    private val sourceFlow: Flow<Player>,
    private val viewModel: MVIPlayerProfileViewModel
) : Flow<Player> {

    override suspend fun collect(collector: FlowCollector<Player>) {
        sourceFlow.collect(InitPlayerPopupMapCollector(collector, viewModel))
    }

}
