/*
 * Groups a matchday stats section title with the card models shown under it, in list order.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats

import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel

data class LeagueMatchDayStatsUiModel(
    val title: String,
    val cardUiModels: List<LeagueMDStatsCardUiModel>
)
