package com.bradara.feature.standings.presentation.details

import com.bradara.feature.standings.presentation.details.model.StandingsDetailScreenState
import kotlinx.coroutines.flow.MutableStateFlow

interface IStandingsDetailComposeViewModel {

    /**
     * Mutable flow, so any holder of the interface can replace the screen state.
     */
    val data: MutableStateFlow<StandingsDetailScreenState>

    /** Loads the group's standings and matches (the screen calls it with its group and competition). */
    fun onSelectionChanged(groupId: String, competitionId: String)

    /** Opens a link of the table (the legend's read-full-procedure link) in the in-app browser. */
    fun onPhaseSelected(url: String)

    /** Opens a match of the group's list. */
    fun onStandingClicked(seasonYear: Int, matchId: String, compId: String, phase: String)

}
