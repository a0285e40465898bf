/*
 * Renders one private league as a card with its name, a rank and total header, the leaderboard
 * rows ordered by position, and a footer with invite and view actions. Clicks are not handled
 * here: the private helpers at the bottom build zero-argument lambdas that call the caller's
 * openShare, openH2H and openLeaderboard with data taken from the league or the row. Each of those
 * lambdas is wrapped in remember, keyed on the callback and its data, so a new lambda is made only
 * when one of them changes.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The 16dp horizontal inset is applied to each child rather than through the PaddingValues passed
 * to Card, which set only the top.
 */
@Composable
fun PrivateLeaderboard(
    league: LeagueWithLeaderboard,
    openShare: (leagueId: Int?, inviteCode: String, event: Event) -> Unit,
    openLeaderboard: (league: League) -> Unit,
    openH2H: (userId: Int, roundId: Int) -> Unit,
) = Card(PaddingValues(top = 16.dp)) {

    Text(
        text = league.league.name,
        modifier = Modifier.padding(horizontal = 16.dp),
        style = Theme.typography.LB,
    )
    // SpaceBetween pushes the rank label to the start and the total label to the end, and the end
    // padding is 12dp instead of 16dp.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.gh_predictor_leagues_rank),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
        )
        Text(
            text = stringResource(id = R.string.gh_predictor_leagues_total),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
        )
    }
    // A null leaderboard renders no rows. Rows are ordered by position, while the number shown
    // comes from pos. The divider test looks at the previous row, so for rows A, self, B, indices
    // 0 and 1 show a divider and index 2 does not. The current user's row gets no click handler,
    // while every other row opens head-to-head. A missing user profile gives an empty title.
    league.leaderboard?.sortedBy { it.position }?.let { sorted ->
        sorted.forEachIndexed { index, item ->
            LeaderboardItem(
                position = item.pos,
                trend = item.positionDifference,
                userData = item.ghUserData,
                title = item.ghUserData?.username ?: "",
                titleStyle = Theme.typography.SM,
                badge = item.pts,
                // No divider directly below the current user's row
                isDividerVisible = index == 0 || !sorted[index - 1].isSelf,
                isCurrentUser = item.isSelf,
                isHighlighted = item.isSelf,
                onClick = if (item.isSelf) null else remember(openH2H, item) { openHeadToHead(openH2H, item) },
            )
        }
    }
    // Separates the rows from the footer actions and is inset to match the 16dp content padding.
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Theme.colors.neutral.ui02,
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and the label share one clickable area. Because padding comes after
        // clickableThemed, the padded space is also part of that area.
        Row(
            modifier = Modifier.clickableThemed(onClick = remember(openShare, league) { shareInviteLink(openShare, league) })
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.gh_predictor_ic_invite),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Theme.colors.base.interaction,
            )
            Text(
                text = stringResource(id = R.string.gh_predictor_leagues_league_invite),
                style = Theme.typography.SM.copy(color = Theme.colors.base.interaction),
            )
        }
        // The view action passes the whole League object to the caller.
        Text(
            text = stringResource(id = R.string.gh_predictor_leagues_league_view),
            modifier = Modifier
                .clickableThemed(onClick = remember(openLeaderboard, league) { openLeague(openLeaderboard, league) })
                .padding(vertical = 10.dp),
            style = Theme.typography.SM.copy(color = Theme.colors.base.interaction),
        )
    }
}

/**
 * Forwards the league id unchanged, which may be null, and substitutes an empty string when the
 * league has no code. The event is always InviteByLink.
 */
private fun shareInviteLink(
    openShare: (Int?, String, Event) -> Unit,
    leaderboard: LeagueWithLeaderboard,
): () -> Unit = { openShare(leaderboard.league.id, leaderboard.league.code ?: "", Event.InviteByLink) }

/**
 * Uses the row's user id and a fixed round id of 0.
 */
private fun openHeadToHead(
    openH2H: (Int, Int) -> Unit,
    item: com.bradara.calmetra.predictor.core.model.LeaderboardItem,
): () -> Unit = { openH2H(item.user.id, 0) }

/**
 * Unwraps the League from its leaderboard wrapper before passing it to the caller.
 */
private fun openLeague(
    openLeaderboard: (League) -> Unit,
    leaderboard: LeagueWithLeaderboard,
): () -> Unit = { openLeaderboard(leaderboard.league) }
