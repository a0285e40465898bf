/*
 * Holds one collapsible stats section: its group type, team statistics, optional player stats, and
 * whether it is expanded, which defaults to true.
 */
package com.bradara.android.core.ui.club.stats

import com.bradara.android.core.component.data.statistics.PlayerStatsDataModel
import com.bradara.android.core.component.data.statistics.StatisticDataModel
import com.bradara.feature.stats.common.models.TeamStatsTypeGroup

data class ClubStatsCollapsibleModel(
        val typeGroup: TeamStatsTypeGroup,
        val statistics: List<StatisticDataModel>,
        val playerStats: List<PlayerStatsDataModel>?,
        val expanded: Boolean = true
)
