package com.bradara.feature.standings.presentation.details

import com.bradara.feature.standings.presentation.details.model.StandingsDetailScreenState
import kotlinx.coroutines.flow.MutableStateFlow

interface IStandingsDetailComposeViewModel {

    /**
     * Mutable flow, so any holder of the interface can replace the screen state.
     */
    val data: MutableStateFlow<StandingsDetailScreenState>

    fun onSelectionChanged(seasonId: String, phaseId: String)

    fun onPhaseSelected(phaseId: String)

    fun onStandingClicked(position: Int, seasonId: String, phaseId: String, standingId: String)

}
