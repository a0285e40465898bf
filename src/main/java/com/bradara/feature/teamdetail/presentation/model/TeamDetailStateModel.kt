/*
 * Holds everything the team detail screen draws in one immutable value: identifiers, the team,
 * header data, the tab list with a selected index, and one data object per tab. The header and
 * pager content both read from it.
 */
package com.bradara.feature.teamdetail.presentation.model

import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.core.navigation.TeamDetailTab
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabItem
import com.bradara.feature.teamdetail.components.TeamDetailHeaderUIModel
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesTabInitialData
import com.bradara.feature.teamdetail.presentation.subscreens.moments.model.MomentsTabData
import com.bradara.feature.teamdetail.presentation.subscreens.overview.OverviewTabInitialData
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadTabInitialData
import com.bradara.feature.teamdetail.presentation.subscreens.standings.StandingsTabInitialData
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsTabInitialData

/**
 * tabItems is indexed directly by pager page number, so it must have an entry for every page.
 * squadTabData is the only nullable field, and equality compares all fields.
 */
internal data class TeamDetailStateModel(
    val competitionId: String,
    val allowedThemeCompetitionId: String,
    val team: Team,
    val headerUiModel: TeamDetailHeaderUIModel,
    val tabItems: List<HeaderDetailsTabItem<TeamDetailTab>>,
    val selectedTabIndex: Int,
    val matchesTabData: MatchesTabInitialData,
    val statsTabData: StatsTabInitialData,
    val overviewTabData: OverviewTabInitialData,
    val squadTabData: SquadTabInitialData?,
    val standingsTabData: StandingsTabInitialData,
    val momentsTabData: MomentsTabData
)
