/*
 * Holds a club group view's state: the competitions to switch between, the chosen one, whether a
 * single entry still gets a dropdown, and that group's standings.
 */
package com.bradara.android.core.ui.club.group.model

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

data class ClubGroupState(
    val availableCompetitions: List<*>,
    val selectedCompetition: CompetitionSwitcherItem?,
    val showDropdownForSingleItem: Boolean,
    val selectedGroupStandings: GroupStandingUIModel?
)
