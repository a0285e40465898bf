package com.bradara.feature.simulator.compose.panel.data

import com.bradara.feature.common.datamodels.RankTrend
import com.bradara.feature.common.datamodels.team.TeamInfoDataModel

/**
 * A team's row of the simulated table: the figures the table shows (points, goal difference,
 * goals scored, away goals, wins, away wins), the rank trend, which figure broke a tie, and
 * whether the team is playing now.
 */
data class SimulatorTableRowTeamUiModel(
    val teamId: String,
    val teamInfo: TeamInfoDataModel,
    val points: String,
    val goalDifference: String,
    val goalsScored: String,
    val awayGoals: String,
    val wins: String,
    val awayWins: String,
    val rankTrend: RankTrend,
    val tiebreakerIndicator: TiebreakerIndicator?,
    val isLive: Boolean,
) : SimulatorTableRowUiModel() {

    /** The figure that decided the team's place against a team level on points. */
    enum class TiebreakerIndicator {
        POINTS,
        GOAL_DIFFERENCE,
        GOALS_SCORED,
        AWAY_GOALS,
        WINS,
        AWAY_WINS,
    }
}
