/*
 * Holds one statistics phase together with the team's figures and its goalscorers for that phase,
 * where either of those may be null.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats.model

import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.stats.common.models.PlayerStatsDataModel
import com.bradara.feature.stats.common.models.TeamStatsDataModel

data class ClubPhaseStatistics(
    val phase: StatsPhaseDataModel,
    val stats: TeamStatsDataModel?,
    val goalscorers: List<PlayerStatsDataModel>?
)
