/*
 * Shows a team's rank as a centred column: a "#" and the rank number when a rank exists, then a
 * trend slot. The highlighted flag sets both the brand colour of the rank text and whether the
 * trend icon may appear.
 */
package com.bradara.feature.simulator.compose.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.bradara.feature.common.components.row.team.RankTrendIcon
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun MatchTeamRank(
    team: TeamRankInfoDataModel,
    highlighted: Boolean,
) {
    val rank = team.rank
    // Color.Unspecified leaves Text to take its colour from the style or the surrounding content
    // colour.
    val rankColor = if (highlighted) UefaTheme.colors.brand.primary01 else Color.Unspecified
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null rank skips the "#" and the number entirely, leaving only the trend slot in the
        // column.
        if (rank != null) {
            Text(
                text = "#",
                color = rankColor,
                style = UefaTheme.typography.xs_130_SystemSemi,
            )
            Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.xs))
            Text(
                text = rank.toString(),
                color = rankColor,
                style = UefaTheme.typography.xs_130_SystemSemi,
            )
            Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.xs2))
        }
        // Copying into a local val lets the null check below smart-cast rankTrend to non-null for
        // RankTrendIcon.
        val rankTrend = team.rankTrend
        // The trend icon is only shown for the highlighted team; otherwise keep the space
        if (highlighted && rankTrend !== null)
            RankTrendIcon(rankTrend)
        else Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.xs))
    }
}
