/*
 * Shows the league invite screen: a title, then three sections, each a heading and explanation
 * from ShareItem placed above a sharing control for the same league code and name. The passed data
 * is unpacked on each composition. The screen view is reported to Framework with
 * Screen.LeaguesInvite when the composable first enters composition. All three controls share one
 * view model, which Hilt supplies by default.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.screens.leagues.ShareCode
import com.bradara.calmetra.bracket.core.screens.leagues.ShareLink
import com.bradara.calmetra.bracket.core.screens.leagues.ShareQuick
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesShareViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun LeagueShare(data: Any?, model: LeaguesShareViewModel = hiltViewModel()) {
    val tracking = trackingData()
    // The unchecked cast throws ClassCastException if data is null or not a LeagueShareData;
    // destructuring takes its first two components as the code and the name.
    val (leagueCode, name) = data as LeagueShareData
    // The Unit key runs the tracking once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        Framework.trackScreen(tracking, Screen.LeaguesInvite)
    }
    Column(
        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.gh_bracket_leagues_share_title),
            style = Theme.typography.XLM
        )
        // Passing padding = false gives this first section a 16dp top gap instead of 32dp, since
        // it sits directly under the title.
        ShareItem(
            titleId = R.string.gh_bracket_leagues_share_code_title,
            textId = R.string.gh_bracket_leagues_share_code_text,
            padding = false
        )
        ShareCode(model, Screen.LeaguesInvite, leagueCode, name)
        ShareItem(
            titleId = R.string.gh_bracket_leagues_share_quick_title,
            textId = R.string.gh_bracket_leagues_share_quick_text
        )
        ShareQuick(model, Screen.LeaguesInvite, leagueCode, name)
        ShareItem(
            titleId = R.string.gh_bracket_leagues_share_link_title,
            textId = R.string.gh_bracket_leagues_share_link_text
        )
        ShareLink(model, Screen.LeaguesInvite, leagueCode, name)
    }
}

/**
 * The heading's top gap is 32dp by default, or 16dp when padding is false.
 */
@Composable
private fun ShareItem(@StringRes titleId: Int, @StringRes textId: Int, padding: Boolean = true) {
    Text(
        text = stringResource(id = titleId),
        modifier = Modifier.padding(top = if (padding) 32.dp else 16.dp),
        style = Theme.typography.LM
    )
    Text(
        text = stringResource(id = textId),
        modifier = Modifier.padding(top = 12.dp, bottom = 16.dp),
        style = Theme.typography.MR
    )
}
