package com.bradara.feature.standings.presentation.details

import kotlinx.coroutines.flow.MutableStateFlow

interface IStandingsDetailComposeViewModel {

    /**
     * Mutable flow, so any holder of the interface can replace the list.
     */
    val data: MutableStateFlow<List<IComposeListVO>>

    fun onSelectionChanged(seasonId: String, phaseId: String)

    fun onPhaseSelected(phaseId: String)

    fun onStandingClicked(position: Int, seasonId: String, phaseId: String, standingId: String)

}
