/*
 * Renders a titled group of leagues as an empty-state prompt, action controls, individual league
 * cards or a list. Whether actions exist depends only on primaryAction. That flag and the number
 * of leagues pick every branch below.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.predictor.core.util.Event

@Composable
fun Section(
    @StringRes titleRes: Int,
    leagues: List<LeagueWithLeaderboard>,
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null,
    onShare: ((leagueId: Int?, inviteCode: String, event: Event) -> Unit)? = null,
    openSettings: (League) -> Unit,
    openLeaderboard: (League) -> Unit,
    openH2H: (leagueId: Int, userFantasyId: Int) -> Unit,
) {
    // A null secondaryAction on its own does not hide the actions, because it is swapped for a
    // no-op lambda below.
    val showActions = primaryAction != null

    Column(
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
    ) {
        if (leagues.isNotEmpty() || showActions) {
            Heading(titleRes)
        }

        if (showActions) {
            if (leagues.isEmpty()) {
                PrivateEmpty(primaryAction ?: {}, secondaryAction ?: {})
            } else {
                Controls(primaryAction ?: {}, secondaryAction ?: {})
            }
        }

        // Cards are used only when there are actions and at most three leagues: two leagues give
        // cards, four give List. A caller that passes primaryAction must also pass onShare,
        // because the card branch asserts it is non-null.
        if (leagues.size <= 3 && showActions) {
            if (leagues.isNotEmpty()) {
                leagues.forEachIndexed { i, item ->
                    if (i > 0) Spacer(Modifier.height(16.dp))
                    // A null user count is treated as 0, so a league with 0 or 1 member gets the
                    // share card instead of the leaderboard.
                    when (item.league.usersNumber ?: 0) {
                        in 2..Int.MAX_VALUE -> PrivateLeaderboard(item, onShare!!, openLeaderboard, openH2H)
                        else -> PrivateShare(item, onShare!!, openSettings)
                    }
                }
            }
        } else {
            List(leagues, showActions, openLeaderboard)
        }
    }
}
