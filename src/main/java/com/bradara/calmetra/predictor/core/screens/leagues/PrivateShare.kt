/*
 * Renders the share card of a private league from its league data. Both actions go back to the
 * caller through the callbacks, and the share is tagged with the invite-by-link event.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The card of a private league that nobody else has joined yet: its name, its code and a button
 * that shares the code; the link below opens the league's settings.
 */
@Composable
internal fun PrivateShare(
    league: LeagueWithLeaderboard,
    openShare: (leagueId: Int?, inviteCode: String, event: Event) -> Unit,
    openSettings: (League) -> Unit,
) = Card {
    Text(text = league.league.name, style = Theme.typography.LB)
    Text(
        text = stringResource(id = R.string.gh_predictor_leagues_league_invite),
        style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
    )
    // A league without a code shows an empty line here and shares an empty string below.
    Text(
        text = league.league.code.orEmpty(),
        modifier = Modifier.padding(vertical = 8.dp),
        style = Theme.typography.XLB,
    )
    ButtonSolid(textRes = R.string.gh_predictor_leagues_share_quick_button) {
        // The event passed along marks this share as an invite by link, as opposed to other entry
        // points such as the invite icon.
        openShare(league.league.id, league.league.code.orEmpty(), Event.InviteByLink)
    }
    // The click handler sits before the padding, so the 10dp padding is part of the tapped area.
    Text(
        text = stringResource(id = R.string.gh_predictor_leagues_league_view),
        modifier = Modifier.clickableThemed { openSettings(league.league) }.padding(vertical = 10.dp),
        style = Theme.typography.SM.copy(color = Theme.colors.base.interaction),
    )
}
