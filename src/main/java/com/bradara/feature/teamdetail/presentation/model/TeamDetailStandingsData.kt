/*
 * Pairs group standing rows with the list of competitions offered for switching, as one immutable
 * value.
 */
package com.bradara.feature.teamdetail.presentation.model

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

internal data class TeamDetailStandingsData(
    val rawDataResponse: List<GroupStandingUIModel>,
    val selectableCompetitions: List<CompetitionSwitcherItem>,
)
