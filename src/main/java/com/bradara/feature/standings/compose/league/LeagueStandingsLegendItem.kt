package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.feature.standings.compose.all.StandingsLegendComponent
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

@Composable
fun LazyItemScope.LeagueStandingsLegendItem(standingItem: GroupStandingUIModel, navigation: StandingsNavigation, subtitle: String) {
    // True when at least one team row is qualified. Rows of other types are ignored, and an empty
    // table gives false. Recomputed whenever standingItem changes.
    val showRightSpace =
        remember(standingItem) {
            standingItem.rows.any {
                it is StandingsTeamRowDataModel && it.qualificationStatus.isQualified()
            }
        }

    StandingsLegendComponent(
        showRightSpace = showRightSpace,
        groupName = subtitle,
        legend = standingItem.legend.footNoteLegendModel,
        legendClick = navigation.onLegendClick,
    )
}
