/*
 * Lays out one leagues section: an optional heading, then create/join controls when actions are
 * given, then either per-league cards or a list. Whether actions exist depends only on
 * onFirstAction. The branches below pick the content from that flag and the league count.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.bracket.core.util.Event

/**
 * openShare is force-unwrapped whenever a card is drawn, so it must be non-null when onFirstAction
 * is set and there are one to three leagues. A null onSecondAction becomes a no-op lambda.
 */
@Composable
internal fun Section(
    @StringRes headingRes: Int,
    leagues: List<LeagueWithLeaderboard>,
    onFirstAction: (() -> Unit)? = null,
    onSecondAction: (() -> Unit)? = null,
    openShare: ((leagueId: Int?, code: String?, event: Event) -> Unit)? = null,
    openSettings: (League) -> Unit,
    openLeaderboard: (League) -> Unit,
) {
    // Tokens
    val action = onFirstAction != null

    // Container
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 20.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Show title except for private empty state
        if (!(leagues.isEmpty() && !action)) {
            // Heading
            Heading(headingRes)
        }

        // Controls
        if (action) if (leagues.isEmpty()) {
            // An empty list with an action shows the heading and then this empty state instead of
            // Controls.
            PrivateEmpty(
                openCreateDialog = onFirstAction,
                openJoinDialog = onSecondAction ?: {},
            )
        } else {
            // Controls appear above the league content whenever there is at least one league and
            // an action.
            Controls(
                openCreateDialog = onFirstAction,
                openJoinDialog = onSecondAction ?: {},
            )
        }

        // Leaderboard
        if (leagues.size <= 3 && action) {
            // Cards are drawn only with an action and one to three leagues; zero leagues draws
            // nothing here. mapIndexed is used only for the index, which adds a 16dp spacer before
            // every card except the first.
            if (leagues.isNotEmpty()) leagues.mapIndexed { i, league ->
                if (i > 0) {
                    // Spacer
                    Spacer(
                        modifier = Modifier.size(16.dp),
                    )
                }

                // A null usersNumber counts as 0. So null, 0 or 1 member gives PrivateShare, and 2
                // or more members give PrivateLeaderboard.
                if ((league.league.usersNumber ?: 0) > 1) {
                    // Leaderboard
                    PrivateLeaderboard(
                        league = league,
                        openShare = openShare!!,
                        openLeaderboard = openLeaderboard,
                    )
                } else {
                    // Share
                    PrivateShare(
                        league = league,
                        openShare = openShare!!,
                        openSettings = openSettings,
                    )
                }
            }
        } else {
            // Reached with no first action (any count, including zero) or with four or more
            // leagues. showNameHeader follows the action flag, so only the second case shows it.
            List(
                leagues = leagues,
                showNameHeader = action,
                openLeaderboard = openLeaderboard,
            )
        }
    }
}
