/*
 * Builds the standings header and stores it with the drop-down items in a single state update. The
 * first drop-down item is taken as the default selection, and stats column headers are requested
 * only when it exists. Otherwise the header gets an empty column list.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.isPrivateLeagueDashboardAvailable
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.HeaderData

internal class LeagueStandingHeaderLoader(
    private val viewModel: LeagueStandingViewModel,
    private val leagueInfoBundle: LeagueInfoBundle?
) {

    suspend fun invoke() {
        val dropDownItems = viewModel.getDropDownItems()

        // Null only when the drop-down list is empty.
        val lastShowLBMdId = dropDownItems.firstOrNull()
        val rankTitle = viewModel.store.getTranslation("lgLeaderboardRank") { "Rank" }

        val statsColumns = if (lastShowLBMdId != null) {
            viewModel.standingStatsColumnDataProvider.getStatsColumnHeaders(
                isLeague = leagueInfoBundle?.let { it.members.isPrivateLeagueDashboardAvailable(viewModel.store) } ?: false,
                isH2hLeague = leagueInfoBundle?.publicLeagueType != null,
                mdId = viewModel.currentState.lastShowLeaderboardMDFromFixture,
                selectedPref = lastShowLBMdId,
                isNewJoiner = leagueInfoBundle?.isNewJoiner ?: false
            )
        } else null

        val headerData = HeaderData(
            rankBadgeWidth = 190f,
            teamTitle = rankTitle,
            statusBoard = statsColumns ?: emptyList()
        )

        viewModel.setState {
            copy(
                dropDownItems = dropDownItems,
                lastShowLeaderBoardMdId = lastShowLBMdId,
                isAddSwapIcon = viewModel.currentState.lastShowLeaderboardMDFromFixture > 1,
                headerData = headerData
            )
        }
    }
}
