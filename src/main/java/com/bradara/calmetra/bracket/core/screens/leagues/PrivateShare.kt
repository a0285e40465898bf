/*
 * Draws a league card that shows the league's join code for sharing and a link to the league's
 * settings. Everything sits inside Card with 20dp sides, 16dp top and 10dp bottom padding. The
 * share block is a full-width column with two paddings: the first (10dp vertical) lies outside its
 * elevation02 rounded background, and the second (24dp by 20dp) lies inside it. A null code is
 * shown and sent as an empty string through orEmpty. So openShare always gets a non-null code
 * here, even though its type allows null, together with the league id and Event.InviteByCard. The
 * card holds no state and hands both actions back to the caller through the lambdas.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Card for a league with at most one member.
 * Invites the user to share the league code.
 */
@Composable
internal fun PrivateShare(
    league: LeagueWithLeaderboard,
    openShare: (leagueId: Int?, code: String?, event: Event) -> Unit,
    openSettings: (League) -> Unit,
) = Card(
    values = PaddingValues(
        start = 20.dp,
        top = 16.dp,
        end = 20.dp,
        bottom = 10.dp,
    ),
) {
    // Name
    Text(
        text = league.league.name,
        style = Theme.typography.LB,
    )

    // Info
    Text(
        text = stringResource(id = R.string.gh_bracket_leagues_empty),
        style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
    )

    // Share
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 10.dp,
            )
            .background(
                color = Theme.colors.elevation.elevation02,
                shape = Theme.shapes.m,
            )
            .padding(
                horizontal = 24.dp,
                vertical = 20.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Text
        Text(
            text = stringResource(id = R.string.gh_bracket_leagues_invite),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
            textAlign = TextAlign.Center,
        )

        // Code
        Text(
            text = league.league.code.orEmpty(),
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 16.dp,
            ),
            style = Theme.typography.XLB,
        )

        // Share
        ButtonSolid(
            textRes = R.string.gh_bracket_leagues_share,
            fullWidth = true,
            onClick = {
                openShare(
                    league.league.id,
                    league.league.code.orEmpty(),
                    Event.InviteByCard,
                )
            },
        )
    }

    // Manage
    Text(
        text = stringResource(id = R.string.gh_bracket_leagues_manage),
        modifier = Modifier.clickableThemed {
            // clickableThemed comes before padding, so the 10dp vertical padding lies inside the
            // clickable bounds and enlarges the tap area around the manage text. The whole League
            // object, not just its id, goes to openSettings.
            openSettings(league.league)
        }.padding(
            horizontal = 0.dp,
            vertical = 10.dp,
        ),
        style = Theme.typography.SM.copy(color = Theme.colors.base.interaction),
    )
}
