/*
 * Lays out one team's statistics as a horizontal row of cells, reading every value as a string
 * from StandingsTeamStatsDataModel. showShort chooses between a three-cell layout and the full
 * eight-cell table. In both layouts the points cell calls TeamDataText directly, so it can take
 * its own modifier instead of TeamDataItem's fixed height. The row wraps its content height, fills
 * the available width and ends with an xs spacer.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.StandingsTeamStatsDataModel

@Composable
internal fun TeamNumbersRow(
    standingStats: StandingsTeamStatsDataModel,
    isEliminated: Boolean,
    showShort: Boolean,
    height: Dp = UefaTheme.sizes.spacing.xl2,
) {
    Row(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showShort) {
            // Short layout: played, goal difference and points only.
            TeamDataItem(value = standingStats.played)
            TeamDataItem(value = standingStats.goalDifference)

            // The lambda is remembered with height as its key, so the same instance is reused
            // across recompositions until height changes.
            val lineUp: Modifier.() -> Modifier = remember(height) { { this.height(height) } }
            // Through selectModifier, isEliminated decides the points cell's modifier: one branch
            // leaves it unchanged, the other applies lineUp.
            TeamDataText(
                modifier = Modifier.selectModifier(isEliminated, lineUp, { this }),
                value = standingStats.points,
                style = UefaTheme.typography.s_110_SystemBold,
            )
        } else {
            // Full layout, in column order: played, win, draw, loose, goalsFor, goalsAgainst,
            // goalDifference, then points.
            TeamDataItem(value = standingStats.played)
            TeamDataItem(value = standingStats.win)
            TeamDataItem(value = standingStats.draw)
            TeamDataItem(value = standingStats.loose)
            TeamDataItem(value = standingStats.goalsFor)
            TeamDataItem(value = standingStats.goalsAgainst)
            TeamDataItem(value = standingStats.goalDifference)

            // Unlike the short branch, points here always gets the explicit height, whatever
            // isEliminated is.
            TeamDataText(
                modifier = Modifier
                    .height(height),
                value = standingStats.points,
                style = UefaTheme.typography.s_110_SystemBold,
            )
        }
        // The spacer sits after the if/else, so both layouts end with the same trailing gap.
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
    }
}
