package com.bradara.feature.simulator.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.standings.compose.all.StandingsItemsHeader
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle

/**
 * Simulator variant of the standings header: never live, no form column. The order of the
 * headers list sets the left-to-right column order.
 */
@Composable
fun TableHeader(modifier: Modifier, innerSpace: Boolean) {
    StandingsItemsHeader(
        modifier = modifier,
        isLive = false,
        isPhase = false,
        isUcl = false,
        headerData = listOf(
            StandingGroupHeaderTitle.POINTS,
            StandingGroupHeaderTitle.GOAL_DIFFERENCE,
            StandingGroupHeaderTitle.GOALS_SCORED,
            StandingGroupHeaderTitle.AWAY_GOALS,
            StandingGroupHeaderTitle.WON,
            StandingGroupHeaderTitle.AWAY_WINS
        )
    )
}
