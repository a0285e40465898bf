package com.bradara.calmetra.bracket.core.screens.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.ui.ButtonBorder
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.ErrorEffect
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesJoinViewModel
import com.bradara.calmetra.core.library.model.User
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun LeagueJoin(
    data: Any? = null,
    close: () -> Unit,
    model: LeaguesJoinViewModel = hiltViewModel()
) {
    val gameId = themeParams().gameId
    val trackingData = trackingData()
    val repositories = LocalRepositories.current
    val api = repositories.api
    // Throws if data is null or not a LeagueJoinData, so callers must always pass one.
    // Destructuring follows its component order: code, screen, onAccept, onDecline.
    val (code, screen, onAccept, onDecline) = data as LeagueJoinData

    val user: User? = Framework.user.value
    val loggedIn = user != null && !user.anonymous
    val loading by model.loading
    val league by model.league

    // Keyed on Unit, so the league lookup runs once while the dialog stays in composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        model.league(api, code)
    }
    // Closes the dialog whenever loading has ended with no league, so a failed or empty lookup
    // never leaves it open.
    LaunchedEffect(loading, league) {
        if (!loading && league == null) {
            close()
        }
    }
    ErrorEffect(model)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The invite and its buttons appear only once a league is loaded. Until then, a spinner
        // shows.
        if (!loading && league != null) {
            Text(
                text = stringResource(id = R.string.gh_bracket_leagues_invite_title),
                modifier = Modifier.padding(bottom = 8.dp),
                style = Theme.typography.XLM
            )

            // Missing leaderboard data or name yields empty strings in the invite text instead of
            // null.
            val commissioner = league?.userLeaderboard?.ghUserData?.username.orEmpty()
            val leagueName = league?.name.orEmpty()

            Text(
                text = stringResource(R.string.gh_bracket_leagues_invite_text, commissioner, leagueName),
                modifier = Modifier.padding(vertical = 8.dp),
                style = Theme.typography.MM
            )

            if (!loggedIn) {
                Text(
                    text = stringResource(id = R.string.gh_bracket_leagues_invite_anonymous),
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = Theme.typography.MM
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            ButtonSolid(
                textRes = if (loggedIn) {
                    R.string.gh_bracket_leagues_invite_accept
                } else {
                    R.string.gh_bracket_leagues_invite_anonymous_log_in
                },
                onClick = { acceptLeagueJoin(trackingData, screen, loggedIn, onAccept, close, gameId) }
            )
            Spacer(modifier = Modifier.size(8.dp))
            ButtonBorder(
                textRes = R.string.gh_bracket_leagues_invite_decline,
                onClick = { declineLeagueJoin(trackingData, screen, onDecline, close) }
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(64.dp)
                    .align(Alignment.CenterHorizontally),
                color = Theme.colors.base.interaction
            )
        }
    }
}

private fun declineLeagueJoin(
    trackingData: TrackingData,
    screen: Screen,
    onDecline: () -> Unit,
    onClose: () -> Unit
) {
    Framework.trackEvent(
        trackingData,
        screen,
        Event.LeagueJoinDecline
    )
    // The decline callback runs before the dialog closes, and the event is tracked first.
    onDecline()
    onClose()
}

private fun acceptLeagueJoin(
    trackingData: TrackingData,
    screen: Screen,
    loggedIn: Boolean,
    onAccept: () -> Unit,
    onClose: () -> Unit,
    gameId: String
) {
    Framework.trackEvent(
        trackingData,
        screen,
        Event.LeagueJoinLink
    )
    // An anonymous user is sent to log in instead. onAccept is not called and the dialog stays
    // open.
    if (loggedIn) {
        onAccept()
        onClose()
    } else {
        Framework.login(gameId)
    }
}
