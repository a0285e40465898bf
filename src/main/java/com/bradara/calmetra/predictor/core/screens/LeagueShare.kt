/*
 * Builds the share screen for one private league. LeagueShare wraps its body in ScreenContainer,
 * with a custom title composable and a settings icon as the action. The body stacks a heading over
 * three cards: code, quick share and link. Each card pairs a title and a description string
 * resource with a slot lambda that forwards the same view model, league id and code, tagged with
 * Screen.LeaguesPrivateEmpty. Several helpers return composable lambdas instead of emitting UI, so
 * their result is handed to a slot and only runs when that slot is invoked.
 */
package com.bradara.calmetra.predictor.core.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.screens.leagues.Card
import com.bradara.calmetra.predictor.core.screens.leagues.Heading
import com.bradara.calmetra.predictor.core.screens.leagues.ShareCode
import com.bradara.calmetra.predictor.core.screens.leagues.ShareLink
import com.bradara.calmetra.predictor.core.screens.leagues.ShareQuick
import com.bradara.calmetra.predictor.core.ui.ScreenContainer
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The view model defaults to a Hilt-provided instance, while vmMain must always be passed in. The
 * name is used both as the plain title and inside Owned, and the code reaches all three share
 * cards unchanged.
 */
@Composable
fun LeagueShare(
    viewModel: LeaguesShareViewModel = hiltViewModel(),
    vmMain: MainViewModel,
    leagueId: Int,
    name: String,
    code: String,
    openSettings: (Int) -> Unit,
    openArticle: (String) -> Unit,
    goBack: () -> Unit,
) {
    // actionsOverride gets the lambda returned by calling settingsButton here, not the button
    // itself. Screen.LeaguesPrivateEmpty matches the screen value given to every share child
    // below.
    ScreenContainer(
        vm = vmMain,
        screen = Screen.LeaguesPrivateEmpty,
        title = name,
        onBack = goBack,
        openArticle = openArticle,
        titleOverride = { Owned(name) },
        actionsOverride = settingsButton(leagueId, openSettings),
    ) {
        // This is the body of the container. Owned(name), passed as titleOverride, stands in for
        // the collapsed bar's title.
        shareContent(viewModel = viewModel, leagueId, code)
    }
}

@Composable
private fun shareContent(viewModel: LeaguesShareViewModel, leagueId: Int, code: String) {
    // verticalScroll is applied before the paddings, so the safe-content insets and the extra 16dp
    // scroll along with the content instead of staying fixed.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .safeContentPadding()
            .padding(16.dp),
    ) {
        Heading(R.string.gh_predictor_leagues_share_title)
        // The 16dp spacing applies only between the cards, because the heading sits in the outer
        // column with no arranged gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ShareCard(
                titleResId = R.string.gh_predictor_leagues_share_code_title,
                descriptionResId = R.string.gh_predictor_leagues_share_code_text,
                content = shareCodeContent(viewModel, leagueId, code)
            )
            ShareCard(
                titleResId = R.string.gh_predictor_leagues_share_quick_title,
                descriptionResId = R.string.gh_predictor_leagues_share_quick_text,
                content = shareQuickContent(viewModel, leagueId, code)
            )
            ShareCard(
                titleResId = R.string.gh_predictor_leagues_share_link_title,
                descriptionResId = R.string.gh_predictor_leagues_share_link_text,
                content = shareLinkContent(viewModel, leagueId, code)
            )
        }
    }
}

/**
 * The returned lambda captures the arguments, so ShareCode runs only when the card calls
 * content(), after the card's title and description.
 */
@Composable
private fun shareCodeContent(
    viewModel: LeaguesShareViewModel,
    leagueId: Int,
    code: String
): @Composable () -> Unit = {
    ShareCode(viewModel, Screen.LeaguesPrivateEmpty, leagueId, code)
}

@Composable
private fun shareQuickContent(
    viewModel: LeaguesShareViewModel,
    leagueId: Int,
    code: String
): @Composable () -> Unit = {
    ShareQuick(viewModel, Screen.LeaguesPrivateEmpty, leagueId, code)
}

/**
 * ShareLink is given the same neutral text02 colour that the card descriptions use.
 */
@Composable
private fun shareLinkContent(
    viewModel: LeaguesShareViewModel,
    leagueId: Int,
    code: String
): @Composable () -> Unit = {
    ShareLink(
        viewModel,
        Screen.LeaguesPrivateEmpty,
        leagueId,
        code,
        Theme.colors.neutral.text02
    )
}

// Shows the league name above the empty-leagues text.
@Composable
private fun Owned(
    name: String,
) {
    // fillMaxSize takes whatever space the container gives the title slot, and the two texts sit
    // 1dp apart, centred horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = name,
            style = Theme.typography.MM
        )
        Text(
            text = stringResource(R.string.gh_predictor_leagues_empty),
            style = Theme.typography.XSR
        )
    }
}

/**
 * remember is keyed on openSettings and leagueId, so the click lambda is rebuilt only when one of
 * them changes, for example when the league id goes from 3 to 4.
 */
@Composable
private fun settingsButton(
    leagueId: Int,
    openSettings: (Int) -> Unit
): @Composable () -> Unit = {
    IconButton(
        onClick = remember(openSettings, leagueId) {
            {
                // The click passes this league's id, so the settings callback knows which league
                // to open.
                openSettings(leagueId)
            }
        },
        content = {
            Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
        },
    )
}

@Composable
private fun ShareCard(
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
    content: @Composable () -> Unit
) {
    // Card receives a ColumnScope lambda, so the title, description and slot are emitted inside
    // Card's own column.
    Card(content = shareCardContent(titleResId, descriptionResId, content))
}

/**
 * Items appear in this order: bold title, then the description with 8dp above and 20dp below, then
 * the share-specific content.
 */
@Composable
private fun shareCardContent(
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
    content: @Composable () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(titleResId),
        style = Theme.typography.LB,
    )
    Text(
        text = stringResource(descriptionResId),
        modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
        style = Theme.typography.SR.copy(
            color = Theme.colors.neutral.text02
        )
    )
    content()
}
