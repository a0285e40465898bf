/*
 * Shows a match day's matches as a horizontal pager of cards and, under the selected card, how the
 * user's friends predicted that match. The matches come from a database flow, and the view model
 * refreshes them for the match day. The pager's current page drives selectedMatch. When the
 * selection or the list changes, the selected match's leagues are fetched, but only once the match
 * is no longer predictable and not inactive. The lower panel then shows one of several states: a
 * loader, a prompt to predict, a notice that friends' picks are hidden, a prompt to join leagues,
 * or the user's own row followed by one card per league.
 */
package com.bradara.calmetra.predictor.core.screens.friends_predictions

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.model.getBoosterLabel
import com.bradara.calmetra.predictor.core.model.withJoker
import com.bradara.calmetra.predictor.core.screens.predictions.Match
import com.bradara.calmetra.predictor.core.ui.ButtonBorder
import com.bradara.calmetra.predictor.core.ui.Card
import com.bradara.calmetra.predictor.core.ui.PredictionRowWithStats
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.withJoker
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Each callback parameter is handed on to the panels below; the pager cards can only reach
 * openBreakdown.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MatchDay(
    focusedMatchId: Int,
    matchDay: MatchDay,
    viewModel: FriendsPredictionsViewModel,
    bottomPadding: Dp,
    openLeaderboard: (League) -> Unit,
    openLeagues: () -> Unit,
    openH2H: (Int) -> Unit,
    openBreakdown: (MatchWithData, PredictionStruct) -> Unit,
    openPrediction: (MatchWithData) -> Unit,
) {
    val (db, api) = LocalRepositories.current
    // Index into matches of the card in view. Only the pager effect below writes it, so it follows
    // both swipes and programmatic scrolls.
    var selectedMatch by remember { mutableIntStateOf(0) }
    val loading by viewModel.loading
    val groups = viewModel.leagues
    // Starts as an empty list until the database flow emits, so every index into matches below is
    // guarded by a check that selectedMatch is within matches.indices.
    val matches by db.matches().getAll(matchDay.id).collectAsState(emptyList())
    // The page count is read through a lambda, so the pager grows when the flow replaces the
    // initial empty list.
    val pagerState = rememberPagerState { matches.size }

    // Keyed on the match day id, so the view model loads once per match day rather than on every
    // recomposition.
    LaunchedEffect(matchDay.id) {
        viewModel.matches(matchDay.id, api, db)
    }

    // Reruns when the selection moves or the list changes. Leagues are requested only for a match
    // that can no longer be predicted and is not inactive, because the panel never shows them for
    // a predictable match.
    LaunchedEffect(selectedMatch, matches) {
        if (selectedMatch in matches.indices &&
            !matches[selectedMatch].match.predictable &&
            !matches[selectedMatch].match.isInactive()
        ) {
            viewModel.getLeagues(api, matches[selectedMatch].match.id)
        }
    }

    LaunchedEffect(matches) {
        // Runs on every new emission of the list, so each emission scrolls the pager back to the
        // focused match. A focusedMatchId of zero or less leaves the page alone.
        if (matches.isNotEmpty() && focusedMatchId > 0) {
            val focused = matches.indexOfFirst { it.match.id == focusedMatchId }
            // Fall back to the first page when the focused match is not in this match day
            pagerState.scrollToPage(if (focused != -1) focused else 0)
        }
    }

    // Copies the pager position into selectedMatch; for example, swiping to the third card sets it
    // to 2.
    LaunchedEffect(pagerState.currentPage) {
        selectedMatch = pagerState.currentPage
    }

    // The user's own entry for the selected match, or null while the list is empty or the index is
    // out of range.
    val prediction =
        if (selectedMatch in matches.indices) matches[selectedMatch].ownPrediction else null

    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(24.dp, 16.dp, 24.dp, 16.dp),
            pageSpacing = 12.dp
        ) { page ->

            val item = matches[page]

            // The cards are display-only: isGameStarted is true, and every action except the
            // scores breakdown is a no-op.
            Match(
                matchDay,
                item,
                predict = { _, _ -> },
                predictSecondary = { _, _, _ -> },
                openBooster = {},
                openFormGuide = {},
                openPrediction = {},
                openSecondaryPrediction = {},
                openFriendsPrediction = {},
                // The basic card asks without a prediction: the main one is shown then.
                openScoresBreakdown = { p ->
                    openBreakdown(
                        matches[page],
                        p ?: matches[page].mainPrediction
                    )
                },
                predictNextMatch = {},
                isGameStarted = true
            )
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Theme.colors.neutral.ui02)

        Column(
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 16.dp + bottomPadding)
        ) {
            // The loader covers an empty match list, a selection outside it and a viewModel load in
            // progress.
            if (selectedMatch in matches.indices && !loading) {
                // While the match is predictable, friends' picks stay hidden. The user is asked to
                // predict if they have no prediction yet; otherwise they are told the picks are
                // hidden.
                if (matches[selectedMatch].match.predictable) {
                    if (prediction == null) {
                        Empty(
                            R.string.gh_predictor_match_friends_no_prediction_title,
                            R.string.gh_predictor_match_friends_no_prediction_text,
                            R.string.gh_predictor_match_friends_no_prediction_button,
                            { openPrediction(matches[selectedMatch]) })
                    } else {
                        Text(
                            text = stringResource(R.string.gh_predictor_match_friends_hidden),
                            modifier = Modifier.padding(24.dp, 60.dp),
                            style = Theme.typography.MR,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    // From here on the match is locked, so the effect above has already requested
                    // its leagues.
                    if (groups.isEmpty()) {
                        Empty(
                            R.string.gh_predictor_match_friends_no_leagues_title,
                            R.string.gh_predictor_match_friends_no_leagues_text,
                            R.string.gh_predictor_match_friends_no_leagues_button,
                            openLeagues)
                    } else {
                        Card {
                            val own = stringResource(R.string.gh_predictor_match_friends_predicted)
                            // The own score shows as home - away (for example 2 - 1), or null when
                            // the main prediction has no data. The predictable argument is always
                            // false here, since this branch runs only for locked matches.
                            PredictionRowWithStats(
                                own,
                                prediction?.mainPrediction?.let { prediction ->
                                    prediction.data?.prediction?.let {
                                        "${it.homeTeamScore} - ${it.awayTeamScore}"
                                    }
                                },
                                prediction?.prediction?.points,
                                prediction.withJoker(),
                                matches[selectedMatch].match.getBoosterLabel(),
                                prediction?.prediction?.id,
                                Screen.FriendsPredictions,
                                Event.FriendsPredictionsMyExpand,
                                Event.FriendsPredictionsMyCollapse,
                                viewModel,
                                matches[selectedMatch].match.predictable,
                                true
                            )
                        }
                        // Leagues are looked up by the selected match's id. A null result still
                        // reaches Leagues, which then shows its loader.
                        val list = if (groups.isNotEmpty() && matches.isNotEmpty()) {
                            groups[matches[selectedMatch].match.id]
                        } else {
                            null
                        }
                        // predictable and locked are opposites of the same flag, so in this branch
                        // they come out false and true. The trailing lambda opens a league's
                        // leaderboard from either its header or its footer.
                        Leagues(
                            list,
                            matches[selectedMatch].match.predictable,
                            !matches[selectedMatch].match.predictable,
                            viewModel,
                            openH2H,
                            matches[selectedMatch].match.getBoosterLabel()
                        ) { openLeaderboard(it) }
                    }
                }
            } else {
                Loader()
            }
        }
    }
}

@Composable
private fun Leagues(
    list: List<League>?,
    predictable: Boolean,
    locked: Boolean,
    model: FriendsPredictionsViewModel,
    onMoreClick: (Int) -> Unit,
    boosterLabel: String?,
    onLeagueClick: (League) -> Unit
) {
    // Tracking data is read once here and reused by every footer tap in the list.
    val data = trackingData()

    // A null or empty list shows the loader, not an empty-state message.
    if ((list?.size ?: 0) > 0) {
        list?.forEach { league ->
            Spacer(Modifier.size(16.dp))
            Card {
                GroupHeader(league.name) { onLeagueClick(league) }
                league.playingMembers.forEach {
                    HorizontalDivider(color = Theme.colors.neutral.ui02)
                    // The username falls back to an empty string when the member has no user data.
                    // Every member row shares the selected match's booster label. Tapping more
                    // passes that member's userId to openH2H.
                    PredictionRowWithStats(
                        it.ghUserData?.username ?: "",
                        it.prediction?.getMainPrediction()?.prediction?.let { prediction ->
                            "${prediction.homeTeamScore} - ${prediction.awayTeamScore}"
                        },
                        it.prediction?.points,
                        withJoker(it.prediction),
                        boosterLabel.orEmpty(),
                        it.prediction?.id,
                        Screen.FriendsPredictions,
                        Event.FriendsPredictionsExpand,
                        Event.FriendsPredictionsCollapse,
                        model,
                        predictable,
                        locked
                    ) { onMoreClick(it.userId) }
                }

                // The footer records a tracking event before opening the league, while the header
                // opens it without tracking.
                GroupFooter(league) {
                    Framework.trackEvent(
                        data,
                        Screen.FriendsPredictions,
                        Event.FriendsPredictionsMore
                    )
                    onLeagueClick(league)
                }
            }
        }
    } else {
        Loader()
    }
}

@Composable
private fun Loader() {
    // Padding is applied only at the top, so the spinner sits 64dp below the panel's top edge,
    // centred across its width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 64.dp, 0.dp, 0.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = Theme.colors.base.primary01,
            strokeWidth = 3.dp
        )
    }
}

/**
 * Centred empty state made of a title, an explanatory text and a full-width bordered button that
 * runs onClick. The caller chooses all three string resources.
 */
@Composable
private fun Empty(
    @StringRes titleRes: Int,
    @StringRes textRes: Int,
    @StringRes buttonRes: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(24.dp, 60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(titleRes),
            style = Theme.typography.LM,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(0.dp, 8.dp, 0.dp, 16.dp),
            style = Theme.typography.MR,
            textAlign = TextAlign.Center
        )
        ButtonBorder(
            buttonRes,
            fullWidth = true,
            onClick = onClick,
        )
    }
}

/**
 * Draws at most one row, chosen from usersNumber (treated as 0 when null) and the number of
 * playing members; nothing is drawn when neither condition holds.
 */
@Composable
fun GroupFooter(league: League, onClick: () -> Unit) {
    val total = league.usersNumber ?: 0
    // The league has members but none of them played, so a plain, non-clickable notice is shown.
    if (total > 0 && league.playingMembers.isEmpty()) {
        HorizontalDivider(color = Theme.colors.neutral.ui02)
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.gh_predictor_match_friends_no_predictions),
                style = Theme.typography.SR,
                textAlign = TextAlign.Center
            )
        }
    } else if (total > league.playingMembers.size + 1 && league.playingMembers.isNotEmpty()) {
        // Reached only when the league has more than one member beyond those listed. For example,
        // a total of 5 with 3 playing gives 5 > 4 and shows the link, while a total of 4 with 3
        // playing shows nothing.
        HorizontalDivider(color = Theme.colors.neutral.ui02)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableThemed(onClick = onClick)
                .heightIn(min = 48.dp)
                .padding(
                    16.dp,
                    8.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.gh_predictor_match_friends_view_league),
                style = Theme.typography.SM.copy(color = Theme.colors.base.primary01)
            )
        }
    }
}

/**
 * League title row, 48dp tall, that is clickable across its full width.
 */
@Composable
private fun GroupHeader(title: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .clickableThemed(onClick = onClick)
            .padding(16.dp, 0.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(title, style = Theme.typography.MB.copy(color = Theme.colors.base.primary01))
    }
}
