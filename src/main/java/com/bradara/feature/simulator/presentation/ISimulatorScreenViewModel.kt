package com.bradara.feature.simulator.presentation

import android.content.Context
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract between SimulatorScreen and its view model.
 */
interface ISimulatorScreenViewModel {

    val state: StateFlow<UIState<SimulatorUiStateData>>

    /** The toolbar's share action: shares the simulator's link. */
    fun initialize(context: Context)

    /**
     * Called from SimulatorScreenDisposable.dispose when the effect leaves composition.
     */
    fun release()

    fun refresh()

    fun selectTab(index: Int)

    fun onMatchdaySelected(type: SimulatorMatchdaySelectorUiModel.Type)

    /** Resets one match: to its live score while it is played, else to no simulation. */
    fun onSearchChanged(query: String)

    fun onScoreAction(matchId: String, action: SimulatorPanelMatchUiModel.ScoreAction)

    /** A link of the footer: its text and url. */
    fun onMatchPicked(home: String, away: String)

    /** Asks, in a dialog, whether every simulation is to be reset. */
    fun onSimulateClicked()

    fun resetSimulation()

    /** The footer video, by id. */
    fun onTeamClicked(teamId: String)

    /** Takes the live scores into the simulations that conflict with them. */
    fun onSyncAllClick()
}
