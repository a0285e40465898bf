/*
 * Turns each UI state into one Boolean, true while game play is live or points are being
 * calculated, and forwards it to the wrapped collector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import kotlinx.coroutines.flow.FlowCollector

class LiveStateMapCollector(private val collector: FlowCollector<Boolean>): FlowCollector<OtherUserTeamUiState> {
    override suspend fun emit(value: OtherUserTeamUiState) {
        collector.emit(value.gamePlayState.isLive || value.gamePlayState.isPointCalculationInProgress)
    }
}
