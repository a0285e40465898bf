/*
 * Draws one card that lists the user's leagues, with a header row over one clickable row per
 * league. The header labels and each row's title style switch together on useLeagueName. Each row
 * takes its rank and trend from the user's own leaderboard entry. A tap passes that row's League
 * to openLeaderboard.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.predictor.core.util.ghpGetMembers
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun List(
    leagues: List<LeagueWithLeaderboard>,
    useLeagueName: Boolean,
    openLeaderboard: (League) -> Unit,
) {
    // Read once here in composable scope, then reused inside the loop to build each row's
    // member-count subtitle.
    val resources = LocalResources.current
    // Vertical padding is zero, so spacing comes only from the header row's padding and the items
    // themselves.
    Card(PaddingValues(vertical = 0.dp)) {
        // Top padding is 16 and bottom padding is 8, which keeps the column labels closer to the
        // first league row than to the card edge.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The left label and the row title style below both depend on useLeagueName, so they
            // stay consistent.
            Text(
                stringResource(
                    if (useLeagueName) R.string.gh_predictor_leagues_league_name else R.string.gh_predictor_leagues_league,
                ),
                style = Theme.typography.SR
                    .copy(
                        color = Theme.colors.neutral.text02,
                    ),
            )
            Text(
                stringResource(R.string.gh_predictor_leagues_rank),
                style = Theme.typography.SR
                    .copy(
                        color = Theme.colors.neutral.text02,
                    ),
            )
        }
        // Rows follow the order of the leagues list. An empty list leaves only the header inside
        // the card.
        leagues.forEach { leaderboard ->
            val count = leaderboard.league.usersNumber ?: 0
            // The user's own entry in the loaded leaderboard wins. For example, entries [pos 3 not
            // self, pos 7 self] give position 7, and only when no entry is self does the league's
            // userLeaderboard apply.
            val userLeaderboard = leaderboard.leaderboard?.firstOrNull { it.isSelf }
                ?: leaderboard.league.userLeaderboard

            LeaderboardItem(
                image = leaderboard.league.mediumIcon,
                title = leaderboard.league.name,
                titleStyle = if (useLeagueName) Theme.typography.SB else Theme.typography.MB,
                subtitle = resources.ghpGetMembers(count, leaderboard.league.usersNumberAbbr),
                position = userLeaderboard?.pos,
                // A league with no other members shows no trend.
                trend = userLeaderboard?.positionDifference?.takeUnless { count <= 1 },
                onClick = { openLeaderboard(leaderboard.league) },
            )
        }
    }
}
