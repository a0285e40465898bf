/*
 * Shows a team's six standings stats as one right-aligned row and can highlight one of them: the
 * cell whose tiebreaker matches the given indicator. Each TeamDataItem gets its modifier from
 * tiebreakerBackground. That function compares the cell's fixed TiebreakerIndicator with the
 * passed one. It returns either a rounded background in the accent colour or a plain Modifier. A
 * null indicator matches no cell, so no cell is highlighted.
 */
package com.bradara.feature.simulator.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel.TiebreakerIndicator
import com.bradara.feature.standings.compose.all.TeamDataItem

/**
 * The values arrive as ready-made strings, and the cell order is fixed: points, goal difference,
 * goals scored, away goals, wins, away wins.
 */
@Composable
fun SimulatorTeamStatsComponent(
    points: String,
    goalDifference: String,
    goalsScored: String,
    awayGoals: String,
    wins: String,
    awayWins: String,
    tieBreaker: TiebreakerIndicator?,
) {
    // Arrangement.End packs the cells against the right edge, so the row fills the width without
    // spreading the cells apart.
    Row(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the points cell passes a typography, as the third positional argument; the other
        // cells pass none.
        TeamDataItem(
            modifier = tiebreakerBackground(
                tiebreaker = TiebreakerIndicator.POINTS,
                indicator = tieBreaker,
            ),
            value = points,
            UefaTheme.typography.s_110_SystemBold,
        )
        TeamDataItem(
            modifier = tiebreakerBackground(
                tiebreaker = TiebreakerIndicator.GOAL_DIFFERENCE,
                indicator = tieBreaker,
            ),
            value = goalDifference
        )
        TeamDataItem(
            modifier = tiebreakerBackground(
                tiebreaker = TiebreakerIndicator.GOALS_SCORED,
                indicator = tieBreaker,
            ),
            value = goalsScored
        )
        TeamDataItem(
            modifier = tiebreakerBackground(
                tiebreaker = TiebreakerIndicator.AWAY_GOALS,
                indicator = tieBreaker,
            ),
            value = awayGoals
        )
        TeamDataItem(
            modifier = tiebreakerBackground(
                tiebreaker = TiebreakerIndicator.WINS,
                indicator = tieBreaker,
            ),
            value = wins
        )
        // For example, with tieBreaker set to AWAY_WINS, only this cell matches and gets the
        // accent background, while the five cells before it receive a plain Modifier.
        TeamDataItem(
            modifier = tiebreakerBackground(
                tiebreaker = TiebreakerIndicator.AWAY_WINS,
                indicator = tieBreaker,
            ),
            value = awayWins,
        )
        // The trailing spacer keeps the last cell away from the row's right edge by the medium
        // spacing.
        Spacer(
            modifier = Modifier.width(UefaTheme.sizes.spacing.m)
        )
    }
}

// Highlights the stat cell that matches the tiebreaker which decided the position.
@Composable
fun tiebreakerBackground(
    tiebreaker: TiebreakerIndicator,
    indicator: TiebreakerIndicator?,
): Modifier =
    if (tiebreaker == indicator) {
        // The clip comes before the background, so the rectangular accent fill is cut to the
        // rounded shape; if the two were swapped, the fill would show square corners.
        Modifier
            .clip(
                shape = RoundedCornerShape(
                    size = UefaTheme.sizes.spacing.s,
                )
            )
            .background(
                shape = RectangleShape,
                color = UefaTheme.colors.brand.accent01,
            )
    } else {
        // The empty Modifier leaves non-matching cells with no clip and no background.
        Modifier
    }
