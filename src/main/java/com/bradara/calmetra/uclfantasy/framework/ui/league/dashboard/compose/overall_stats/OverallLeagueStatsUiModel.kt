/*
 * Holds the heading text and the ordered cards that OverallLeagueStats renders, one pager page per
 * card.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats

import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.model.OverallStatsCardUiModel

data class OverallLeagueStatsUiModel(
    val title: String,
    val cards: List<OverallStatsCardUiModel>,
)
