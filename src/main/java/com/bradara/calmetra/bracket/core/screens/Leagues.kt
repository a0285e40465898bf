/*
 * Shows the leagues screen inside a ScreenContainer, choosing its content from the observed
 * Framework user. Anonymous users get a placeholder whose button starts login for the current game
 * id. Other users get the nested leagues list, which receives the container's bottom padding. The
 * container's own tracking is off, and only the anonymous variant is tracked here.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.screens.leagues.PlaceHolder
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.ui.ScreenContainer
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel

@Composable
fun Leagues(
    vmMain: MainViewModel,
    openShare: (League) -> Unit,
    openSettings: (Int) -> Unit,
    openLeaderboard: (League?) -> Unit,
    goBack: () -> Unit
) {
    val gameId = themeParams().gameId
    val data = trackingData()
    val user = Framework.user.observeAsState()
    // A null user value counts as not anonymous, so the full leagues list shows until a user with
    // anonymous set arrives.
    val isAnonymous = user.value?.anonymous == true
    // Keyed on the user value, so the anonymous screen is tracked again whenever the observed user
    // object changes.
    LaunchedEffect(user.value) {
        if (isAnonymous) {
            Framework.trackScreen(data, Screen.LeaguesAnonymous)
        }
    }
    val screen = if (isAnonymous) Screen.LeaguesAnonymous else Screen.Leagues
    val title = stringResource(R.string.gh_bracket_leagues_title)
    ScreenContainer(
        vm = vmMain,
        screen = screen,
        trackScreen = false,
        titleText = title,
        onBack = goBack,
    ) {
        if (isAnonymous) {
            PlaceHolder(
                R.string.gh_bracket_leagues_anonymous_title,
                R.string.gh_bracket_leagues_anonymous_text,
                R.string.gh_bracket_leagues_anonymous_button
            ) {
                Framework.login(gameId)
            }
        } else {
            // The qualified name calls the screens.leagues function rather than this same-named
            // one.
            com.bradara.calmetra.bracket.core.screens.leagues.Leagues(
                vmMain = vmMain,
                bottomPadding = it,
                openShare = openShare,
                openSettings = openSettings,
                openLeaderboard = openLeaderboard
            )
        }
    }
}
