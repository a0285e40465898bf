/*
 * Renders one private league as a card: the league name, a rank and total header row, one
 * leaderboard row per entry, a divider, then a footer with two tappable actions. Data flows one
 * way from the LeagueWithLeaderboard argument. The composable holds no state and reports taps only
 * through its two callbacks. openShare gets the league id, code and Event.InviteByLink, while
 * openLeaderboard gets the whole League.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun PrivateLeaderboard(league: LeagueWithLeaderboard, openShare: (id: Int?, data: String, event: Event) -> (Unit), openLeaderboard: (league: League) -> (Unit)) {
    Card(
        PaddingValues(top = 16.dp)
    ){
        Text(
            text = league.league.name,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = Theme.typography.LB
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end= 12.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.gh_bracket_leagues_rank),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
            )

            Text(
                text = stringResource(R.string.gh_bracket_leagues_total),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
            )
        }

        // Entries are sorted by position before drawing, so both the row order and the index used
        // by the divider rule follow position. A null leaderboard draws no rows, leaving only the
        // header and footer. A null user gives an empty title. showDivider is true for the first
        // row and for any row whose predecessor is not the user's own entry. For example,
        // positions 1, 2 (self), 3 give true, true, false, so the row right after the highlighted
        // one has no divider.
        league.leaderboard
            ?.sortedBy { it.position }
            ?.let { sorted ->
                sorted.forEachIndexed { index, item ->
                    LeaderboardItem(
                        item.pos,
                        item.positionDifference,
                        user = item.ghUserData,
                        title = item.ghUserData?.username ?: "",
                        titleStyle = Theme.typography.SM,
                        tertiary = item.pts,
                        highlighted = item.isSelf,
                        showDivider = index == 0 || !sorted[index - 1].isSelf
                    )
                }
            }

        // Drawn every time, so it separates the rows from the footer even when the leaderboard is
        // null or empty.
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Theme.colors.neutral.ui02)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and label share one clickable Row, so tapping either one invites. A null
            // league code is sent as an empty string. The padding after clickableThemed falls
            // inside the clickable area and enlarges it.
            Row(
                modifier = Modifier
                    .clickableThemed { openShare(league.league.id, league.league.code ?: "",
                        Event.InviteByLink) }
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.gh_bracket_ic_invite),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Theme.colors.base.interaction
                )

                Text(
                    text = stringResource(R.string.gh_bracket_leagues_league_invite),
                    style = Theme.typography.SM.copy(color = Theme.colors.base.interaction)
                )
            }

            // Passes the League object itself rather than its id.
            Text(
                text = stringResource(R.string.gh_bracket_leagues_league_view),
                style = Theme.typography.SM.copy(color = Theme.colors.base.interaction),
                modifier = Modifier
                    .clickableThemed { openLeaderboard(league.league) }
                    .padding(vertical = 10.dp),
            )
        }
    }
}
