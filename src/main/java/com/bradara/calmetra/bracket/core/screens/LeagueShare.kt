/*
 * Builds the share screen for one league. LeagueShare wraps its content in ScreenContainer, with a
 * two-line title and a settings action, and stacks three cards in a scrolling column under a
 * heading. Each card comes from the private ShareCard helper, which shows a headline and a muted
 * description above a slot. The slots hold ShareCode, ShareQuick and ShareLink, and each gets the
 * same view model, screen value, league id and code. Apart from the scroll state, nothing is held
 * here; the openSettings and goBack callbacks handle navigation.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.screens.leagues.Card
import com.bradara.calmetra.bracket.core.screens.leagues.Heading
import com.bradara.calmetra.bracket.core.screens.leagues.ShareCode
import com.bradara.calmetra.bracket.core.screens.leagues.ShareLink
import com.bradara.calmetra.bracket.core.screens.leagues.ShareQuick
import com.bradara.calmetra.bracket.core.ui.ScreenContainer
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesShareViewModel
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * model has a default but comes before parameters without one, so callers that leave it out must
 * pass the rest by name.
 */
@Composable
fun LeagueShare(
    model: LeaguesShareViewModel = hiltViewModel(),
    vmMain: MainViewModel,
    leagueId: Int,
    name: String,
    code: String,
    openSettings: (leagueId: Int) -> Unit,
    goBack: () -> Unit
) {
    // name is passed both as titleText and inside titleContent.
    ScreenContainer(
        vm = vmMain,
        screen = Screen.LeaguesPrivateEmpty,
        titleText = name,
        onBack = goBack,
        titleContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = name,
                    style = Theme.typography.MM
                )
                // The subtitle under the league name is a fixed string resource in the smaller XSR
                // style.
                Text(
                    text = stringResource(R.string.gh_bracket_leagues_empty),
                    style = Theme.typography.XSR
                )
            }
        },
        actions = {
            IconButton(onClick = { openSettings(leagueId) }) {
                // A null content description means screen readers get no label for this icon; the
                // settings action is reached through the enclosing IconButton's click.
                Icon(
                    painterResource(R.drawable.gh_bracket_ic_settings),
                    null,
                    tint = inverseColor()
                )
            }
        }
    ) { _ ->
        val state = rememberScrollState()

        // Modifiers apply from the outside in. verticalScroll is outermost, so the insets and the
        // 16dp padding scroll with the content. safeDrawingPadding comes before padding, so the
        // 16dp is added inside the system insets.
        Column(
            modifier = Modifier
                .verticalScroll(state)
                .safeDrawingPadding()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Heading(id = R.string.gh_bracket_leagues_share_title)

            // This inner column spaces the three cards 16dp apart, and the heading above sits
            // outside that spacing.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                ShareCard(
                    headline = R.string.gh_bracket_leagues_share_code_title,
                    text = R.string.gh_bracket_leagues_share_code_text
                ) {
                    // leagueId is passed as index, and the same id, code and screen value go to
                    // all three share composables.
                    ShareCode(
                        viewModel = model,
                        screen = Screen.LeaguesPrivateEmpty,
                        index = leagueId,
                        code = code
                    )
                }

                ShareCard(
                    headline = R.string.gh_bracket_leagues_share_quick_title,
                    text = R.string.gh_bracket_leagues_share_quick_text
                ) {
                    ShareQuick(
                        viewModel = model,
                        screen = Screen.LeaguesPrivateEmpty,
                        index = leagueId,
                        code = code
                    )
                }

                ShareCard(
                    headline = R.string.gh_bracket_leagues_share_link_title,
                    text = R.string.gh_bracket_leagues_share_link_text
                ) {
                    // Only ShareLink takes a color; it gets text02, the muted tone that ShareCard
                    // uses for its descriptions.
                    ShareLink(
                        viewModel = model,
                        screen = Screen.LeaguesPrivateEmpty,
                        index = leagueId,
                        code = code,
                        color = Theme.colors.neutral.text02
                    )
                }
            }
        }
    }
}

@Composable
private fun ShareCard(
    @StringRes headline: Int,
    @StringRes text: Int,
    content: @Composable () -> Unit
) {
    // The slot content is drawn after both texts inside Card, so the description's 8dp top and
    // 20dp bottom padding puts the slot 20dp below it.
    Card(
        content = {
            Text(
                text = stringResource(headline),
                style = Theme.typography.LB
            )

            Text(
                text = stringResource(text),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
                modifier = Modifier.padding(0.dp, 8.dp, 0.dp, 20.dp)
            )

            content()
        }
    )
}
