/*
 * Logs each selected player count and stores it in the view state together with a freshly computed
 * captain flag.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.framework.Logger

/**
 * Internal FlowCollector class for selected player count
 */
internal class SelectedPlayerCountCollector(
    private val viewmodel: MVICreateTeamViewModel
) : kotlinx.coroutines.flow.FlowCollector<Int> {
    override suspend fun emit(selectedPlayerCount: Int) {
        Logger.i("selectedPlayerCount:$selectedPlayerCount")
        // Setting both fields in one copy keeps the count and hasCaptain consistent within a
        // single state.
        viewmodel.setState {
            copy(
                selectedPlayerCount = selectedPlayerCount,
                hasCaptain = viewmodel.teamManager.selectedPlayers.any {
                    it.isCaptain == 1
                }
            )
        }
    }
    
}
