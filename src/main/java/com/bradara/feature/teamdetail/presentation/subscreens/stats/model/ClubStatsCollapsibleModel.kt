/*
 * Pairs a team statistics type group with its statistics and optional player stats for one
 * collapsible section, which is expanded unless set otherwise.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats.model

import com.bradara.feature.stats.common.models.PlayerStatsDataModel
import com.bradara.feature.stats.common.models.StatisticDataModel
import com.bradara.feature.stats.common.models.TeamStatsTypeGroup

data class ClubStatsCollapsibleModel(
    val typeGroup: TeamStatsTypeGroup,
    val statistics: List<StatisticDataModel>,
    val playerStats: List<PlayerStatsDataModel>?,
    val expanded: Boolean = true
)
