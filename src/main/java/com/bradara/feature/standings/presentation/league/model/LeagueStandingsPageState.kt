package com.bradara.feature.standings.presentation.league.model

import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

/**
 * Holds the selected view index, the view types offered and a standing that may be absent.
 */
data class LeagueStandingsPageState(
    val selectedViewIndex: Int,
    val views: List<LeagueStandingsViewType>,
    val standingItem: GroupStandingUIModel?,
)
