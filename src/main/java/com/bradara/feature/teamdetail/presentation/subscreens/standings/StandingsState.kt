/*
 * Holds what the team tab's standings screen shows: the competitions offered in the selector, the
 * one chosen, and the team's group tables, with selectedGroupStandings being the one displayed.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.standings

import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

/**
 * StandingsViewModel replaces this through copy when a competition is picked, leaving
 * teamGroupStandings untouched.
 */
data class StandingsState(
    val team: Team,
    val availableCompetitions: List<CompetitionSwitcherItem>,
    val selectedCompetition: CompetitionSwitcherItem?,
    val showDropdownForSingleItem: Boolean,
    val selectedGroupStandings: GroupStandingUIModel?,
    val teamGroupStandings: List<GroupStandingUIModel>
)
