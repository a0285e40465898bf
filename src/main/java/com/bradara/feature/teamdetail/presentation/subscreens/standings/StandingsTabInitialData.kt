/*
 * Carries the same fields as StandingsState, using java.util.ArrayList instead of List for the
 * competitions and the group tables.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.standings

import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import java.util.ArrayList

/**
 * Field names and nullability match StandingsState one for one, so each value maps straight
 * across.
 */
data class StandingsTabInitialData(
    val team: Team,
    val availableCompetitions: ArrayList<CompetitionSwitcherItem>,
    val selectedCompetition: CompetitionSwitcherItem?,
    val showDropdownForSingleItem: Boolean,
    val selectedGroupStandings: GroupStandingUIModel?,
    val teamGroupStandings: ArrayList<GroupStandingUIModel>
)
