package com.bradara.feature.simulator.presentation

import android.content.Context
import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Contract between SimulatorScreen and its view model.
 */
interface ISimulatorScreenViewModel {

    /**
     * Star-projected, so the screen collects it without knowing the state's element type.
     */
    val state: MutableStateFlow<*>

    fun initialize(context: Context)

    /**
     * Called from SimulatorScreenDisposable.dispose when the effect leaves composition.
     */
    fun release()

    fun refresh()

    fun selectTab(index: Int)

    fun onMatchdaySelected(type: SimulatorMatchdaySelectorUiModel.Type)

    fun onSearchChanged(query: String)

    fun onScoreAction(matchId: String, action: SimulatorPanelMatchUiModel.ScoreAction)

    fun onMatchPicked(home: String, away: String)

    fun onSimulateClicked()

    fun resetSimulation()

    fun onTeamClicked(teamId: String)
}
