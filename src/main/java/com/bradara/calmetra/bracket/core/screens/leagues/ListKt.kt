/*
 * Renders a card that lists leagues: a header row labels the league and rank columns, and one
 * leaderboard item per league follows. Each item takes its icon, name and member text from the
 * wrapped League, and its rank and trend from the current user's leaderboard entry. Tapping an
 * item passes that League to openLeaderboard. The showNameHeader flag switches both the header
 * label and the item title style.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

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

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.bracket.core.util.ghpGetMembers
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun List(
    leagues: List<LeagueWithLeaderboard>,
    showNameHeader: Boolean,
    openLeaderboard: (League) -> Unit
) {
    // Zero padding values are passed to Card, and the header row below sets its own 16dp side
    // insets.
    Card(values = PaddingValues(0.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The left label uses the league-name resource when showNameHeader is true, and the
            // plain league resource otherwise.
            Text(
                text = stringResource(
                    if (showNameHeader) {
                        R.string.gh_bracket_leagues_league_name
                    } else R.string.gh_bracket_leagues_league
                ),
                style = Theme.typography.SR.copy(
                    color = Theme.colors.neutral.text02
                )
            )
            // SpaceBetween pushes the rank label to the right edge, above the rank values of the
            // items.
            Text(
                text = stringResource(R.string.gh_bracket_leagues_rank),
                style = Theme.typography.SR.copy(
                    color = Theme.colors.neutral.text02
                )
            )
        }
        // Items are emitted in list order, one per league. An empty list leaves only the header
        // inside the card.
        leagues.map { league ->
            with(league) {
                // The user's own row in the loaded leaderboard, else the entry stored on the league
                val currentUser = leaderboard?.firstOrNull { it.isSelf } ?: league.league.userLeaderboard
                // The member text gets usersNumber, or 0 when it is null, plus totalUsers. Rank
                // stays null when no user entry is found. For the trend, usersNumber null or 1
                // drops positionDifference, while 5 keeps it.
                LeaderboardItem(
                    imageUrl = league.league.mediumIcon,
                    title = league.league.name,
                    titleStyle = if (showNameHeader) Theme.typography.SB else Theme.typography.MB,
                    subtitle = LocalResources.current.ghpGetMembers(
                        league.league.usersNumber ?: 0,
                        league.league.totalUsers
                    ),
                    rank = currentUser?.pos,
                    // A league with no other members shows no trend.
                    trend = currentUser?.positionDifference
                        ?.takeUnless { league.league.usersNumber == null || league.league.usersNumber!! <= 1 },
                    onClick = { openLeaderboard.invoke(league.league) }
                )
            }
        }
    }
}
