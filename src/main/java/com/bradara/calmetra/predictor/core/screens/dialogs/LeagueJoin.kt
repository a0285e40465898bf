/*
 * Shows the invitation sheet for joining a private league from its code. The view model is asked
 * once for the league, and its loading and league states drive the content. While loading, or
 * while no league is held, a spinner shows; once a league is found the invitation shows; once
 * loading ends without a league the sheet closes. The accept and decline buttons each send a
 * tracking event first, then call the callbacks carried in the sheet's data, then close the sheet.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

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
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.ui.ButtonBorder
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.ui.ErrorEffect
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.LeaguesJoinViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The invitation to a private league opened from a link: the league is looked up by its code; a
 * signed-in user may join or decline, a signed-out one is sent to sign in first. The sheet closes
 * when no league is found.
 */
@Composable
fun LeagueJoin(
    data: Any?,
    close: () -> Unit,
    model: LeaguesJoinViewModel = hiltViewModel(),
) {
    val gameId = themeParams().gameId
    val tracking = trackingData()
    val api = LocalRepositories.current.api
    // The sheet's data must be a LeagueJoinData or the cast throws; its four parts are the code,
    // the tracked screen and the accept and dismiss callbacks.
    val (code, screen, accept, dismiss) = data as LeagueJoinData
    // A missing user counts as signed out, just like an anonymous one.
    val loggedIn = Framework.user.value?.anonymous == false
    val loading by model.loading
    val league by model.league

    LaunchedEffect(Unit) { model.league(api, code) }
    // Restarts on every change of either state, so the sheet closes as soon as a finished load
    // leaves no league.
    LaunchedEffect(loading, league) { if (!loading && league == null) close() }
    ErrorEffect(model)

    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Copied into a local so the delegated state can be smart-cast to non-null below.
        val found = league
        if (loading || found == null) {
            CircularProgressIndicator(
                modifier = Modifier.padding(64.dp).align(Alignment.CenterHorizontally),
                color = Theme.colors.base.interaction,
            )
            return@Column
        }
        Text(text = stringResource(R.string.gh_predictor_leagues_invite_title), style = Theme.typography.XLM)
        Text(
            text = stringResource(R.string.gh_predictor_leagues_invite_text, found.name),
            modifier = Modifier.padding(vertical = 8.dp),
            style = Theme.typography.MM,
        )
        Spacer(modifier = Modifier.size(16.dp))
        ButtonSolid(textRes = if (loggedIn) R.string.gh_predictor_leagues_invite_accept else R.string.gh_predictor_leagues_anonymous_button) {
            Framework.trackEvent(tracking, screen, Event.LeagueJoinLink)
            if (loggedIn) {
                accept()
                close()
            } else {
                // A signed-out user is sent to sign in and the sheet stays open.
                Framework.login(gameId)
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
        ButtonBorder(textRes = R.string.gh_predictor_leagues_invite_decline) {
            Framework.trackEvent(tracking, screen, Event.LeagueJoinDecline)
            // Dismiss runs before the sheet closes, as accept does above.
            dismiss()
            close()
        }
    }
}
