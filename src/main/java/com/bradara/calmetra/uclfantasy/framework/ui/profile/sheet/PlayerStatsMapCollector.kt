/*
 * Maps each UI state emission to its playerDetailStats and passes it on to the wrapped collector,
 * acting as a flow's map step.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats

internal class PlayerStatsMapCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<PlayerDetailStats?>,
) : kotlinx.coroutines.flow.FlowCollector<PlayerPopupUiState> {
    override suspend fun emit(
        value: PlayerPopupUiState
    ) {
        collector.emit(value.playerDetailStats)
    }
}
