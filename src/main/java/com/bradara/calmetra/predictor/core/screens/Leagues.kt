/*
 * Leagues shows either a sign-in placeholder or the full leagues content, depending on whether the
 * observed framework user is anonymous. It reads the game id and tracking data from composition
 * and observes Framework.user as state. For anonymous users it reports an analytics screen view.
 * Both branches render inside ScreenContainer, which receives the matching Screen value and title.
 * The signed-in branch passes the container's bottom padding and every navigation callback except
 * openArticle to the inner leagues screen. openArticle goes to the container instead.
 */
package com.bradara.calmetra.predictor.core.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource

import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.screens.leagues.PlaceHolder
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.ui.ScreenContainer
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel

@Composable
internal fun Leagues(
    vmMain: MainViewModel,
    openShare: (League) -> Unit,
    openSettings: (Int) -> Unit,
    openLeaderboard: (League?) -> Unit,
    openH2H: (leagueId: Int, memberId: Int) -> Unit,
    openArticle: (String) -> Unit,
) {
    val gameId = themeParams().gameId
    val trackingData = trackingData()

    // Tracking Analytics.
    val user by Framework.user.observeAsState()
    // A null user, for example one not yet loaded, counts as not anonymous, so the full leagues
    // content is shown.
    val anonymous = user?.anonymous == true
    val isShowingPlaceHolder = anonymous

    // The effect is keyed on user, so it reruns only when the observed user changes, not on every
    // recomposition. Signed-in users trigger no tracking here.
    LaunchedEffect(user) {
        if (anonymous)
            Framework.trackScreen(data = trackingData, screen = Screen.LeaguesAnonymous)
    }

    // The container's screen follows the same flag: anonymous true gives LeaguesAnonymous,
    // otherwise Leagues.
    val screen = if (isShowingPlaceHolder)
        Screen.LeaguesAnonymous
    else Screen.Leagues

    val loginLabelText: String = stringResource(R.string.gh_predictor_leagues_title)
    ScreenContainer(
        vm = vmMain,
        screen = screen,
        title = loginLabelText,
        openArticle = openArticle,
    ) { bottomPadding ->
        if (anonymous) {
            // The placeholder's button calls Framework.login with the theme's game id read above.
            PlaceHolder(
                titleRes = R.string.gh_predictor_leagues_anonymous_title,
                messageRes = R.string.gh_predictor_leagues_anonymous_text,
                buttonRes = R.string.gh_predictor_leagues_anonymous_button,
                onButtonClick = {
                    Framework.login(gameId)
                }
            )
        } else {
            // The fully qualified name reaches the leagues-package composable rather than this
            // same-named function.
            com.bradara.calmetra.predictor.core.screens.leagues.Leagues(
                vmMain = vmMain,
                bottomPadding = bottomPadding,
                openShare = openShare,
                openSettings = openSettings,
                openLeaderboard = openLeaderboard,
                openH2H = openH2H,
            )
        }
    }
}
