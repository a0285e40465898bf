/*
 * Pairs one statistics phase with that phase's team statistics and goalscorer list, either of
 * which may be null.
 */
package com.bradara.android.core.ui.club.stats

import com.bradara.android.core.component.data.statistics.TeamStatsDataModel
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel

data class ClubPhaseStatistics(
    val phase: StatsPhaseDataModel,
    val stats: TeamStatsDataModel?,
    val goalscorers: List<GoalScorerDataModel>?
)
