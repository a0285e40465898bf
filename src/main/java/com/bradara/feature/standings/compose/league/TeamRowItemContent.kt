/*
 * Renders one team's standings row inside a lazy list by handing its fields to
 * standingTeamRowsColumn. Per-row flags come from the group's config: the row is highlighted when
 * its team id is in highlightedTeamIds, and its podium animates when the id is in updatedTeamIds.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

class TeamRowItemContent(
    val backgroundColor: Color,
    val group: GroupStandingUIModel,
    val teamRow: StandingsTeamRowDataModel,
    val teamNameProvider: @Composable (StandingsTeamRowDataModel) -> String,
    val position: Int,
    val navigation: StandingsNavigation,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // animateItem lets the lazy list animate this row when the standings reorder. The same
        // backgroundColor fills both the row and the performance bar background.
        standingTeamRowsColumn(
            modifier = Modifier
                .animateItem()
                .background(backgroundColor, shape = RectangleShape),
            position = position,
            standings = group.standings,
            isRankingEnabled = group.config.isRankingEnabled,
            showPerformanceBar = !teamRow.standingStats.isBanned, // hide on banned teams
            rowShouldBeHighlighted = teamRow.teamId in group.config.highlightedTeamIds,
            teamPerformanceBackgroundColor = backgroundColor,
            team = teamNameProvider(teamRow),
            navigation = navigation,
            animateTeamPodium = teamRow.teamId in group.config.updatedTeamIds,
            leagueStandingLabelComponent = content,
        )
    }
}
