package com.bradara.feature.simulator.compose.panel.data

import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel

/**
 * A match of the results panel: both teams with their simulated rank, the simulated score, the
 * live score while the match is live, whether the simulation conflicts with the real result and
 * whether the live score has changed the simulation.
 */
data class SimulatorPanelMatchUiModel(
    val id: String,
    val homeTeam: TeamRankInfoDataModel,
    val awayTeam: TeamRankInfoDataModel,
    val simulationScore: SimulationScore,
    val liveScore: LiveScore?,
    val hasConflict: Boolean,
    val scoreChanged: Boolean,
) : SimulatorPanelRowUiModel() {

    /** The score that the simulation uses for a match. */
    sealed class SimulationScore {
        abstract val homeScore: Int
        abstract val awayScore: Int

        /** No score picked yet: the match counts as not played. */
        object UnpredictedSimulationScore : SimulationScore() {
            override val homeScore: Int = 0
            override val awayScore: Int = 0
        }

        /** A score that the user picked, or that a live score filled in. */
        data class PredictedSimulationScore(
            override val homeScore: Int,
            override val awayScore: Int,
        ) : SimulationScore()

        /** The result of a finished match; the user can't change it. */
        data class FinalSimulationScore(
            override val homeScore: Int,
            override val awayScore: Int,
        ) : SimulationScore()
    }

    /** The score of a match that is being played. */
    data class LiveScore(
        val homeScore: Int,
        val awayScore: Int,
    )

    /** A tap on a score stepper: one goal more or one goal less, for the home or the away side. */
    enum class ScoreAction {
        ADD_HOME,
        REMOVE_HOME,
        ADD_AWAY,
        REMOVE_AWAY,
    }
}
