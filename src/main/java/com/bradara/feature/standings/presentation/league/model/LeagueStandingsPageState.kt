package com.bradara.feature.standings.presentation.league.model

import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

/**
 * Holds the selected view index, an untyped list of views and a standing that may be absent.
 */
data class LeagueStandingsPageState(
    val selectedViewIndex: Int,
    val views: List<*>,
    val standingItem: GroupStandingUIModel?,
)
