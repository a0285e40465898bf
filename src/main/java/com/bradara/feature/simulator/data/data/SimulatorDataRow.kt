/*
 * Holds one team's standing in a simulated league table, with wins and goals split into home and
 * away, plus points, rank trend and a live flag.
 */
package com.bradara.feature.simulator.data.data

import com.bradara.feature.common.datamodels.RankTrend
import com.bradara.feature.common.datamodels.team.TeamInfoDataModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel

/**
 * Only tiebreakerIndicator is mutable, so it can be set on existing rows in place; every other
 * change goes through copy.
 */
data class SimulatorDataRow(
    val teamId: String,
    val team: TeamInfoDataModel,
    val rankTrend: RankTrend,
    val matchesWonHome: Int,
    val matchesWonAway: Int,
    val matchesLost: Int,
    val matchesTied: Int,
    val goalsScoredHome: Int,
    val goalsScoredAway: Int,
    val goalsAllowed: Int,
    val points: Int,
    var tiebreakerIndicator: SimulatorTableRowTeamUiModel.TiebreakerIndicator?,
    val isLive: Boolean,
)
