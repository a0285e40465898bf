/*
 * Shows a head-to-head screen comparing the signed-in user with another user. H2H reads self,
 * opponent and match days from the database as Compose state and calls the view model's h2h once
 * with the repositories. When the match days arrive, it scrolls the pager to the focused match
 * day. screenContent draws a collapsible Header above a tab row and a pager of match days. Tabs
 * and swipes share one PagerState, so the highlighted tab always follows the current page.
 */
package com.bradara.calmetra.predictor.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.H2HUser
import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.pts
import com.bradara.calmetra.predictor.core.screens.h2h.MatchDay
import com.bradara.calmetra.predictor.core.ui.Avatar
import com.bradara.calmetra.predictor.core.ui.CollapsableOnScroll
import com.bradara.calmetra.predictor.core.ui.ScreenContainer
import com.bradara.calmetra.predictor.core.ui.TabRow
import com.bradara.calmetra.predictor.core.ui.selectableThemed
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun H2H(
    vm: FriendsPredictionsViewModel = hiltViewModel(),
    vmMain: MainViewModel,
    userId: Int,
    focusedMatchDayId: Int,
    openArticle: (articleId: String) -> Unit,
    goBack: () -> Unit
) {
    val data = trackingData()
    val coroutineScope = rememberCoroutineScope()
    val (db: DB, api: API) = LocalRepositories.current
    // Both users are collected with a null initial value, so the header draws empty avatars and
    // "0" points until the database emits a value.
    val self = db.h2hUser().getSelf(Framework.user.value?.id.toString()).collectAsState(null)
    val opponent = db.h2hUser().getOpponent(userId).collectAsState(null)
    val matchDays = db.matchDays().getAll().collectAsState(emptyList())
    // The page count is a lambda that reads the matchDays state, so the pager picks up a new size
    // whenever the list changes. Before the first emission the size is zero.
    val pagerState = rememberPagerState(pageCount = { matchDays.value.size })

    // Keyed on Unit, so this runs only when the screen enters composition and not on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        vm.h2h(userId, api, db)
    }

    // Jump to the focused match day once the match days are loaded
    LaunchedEffect(key1 = matchDays.value) {
        val list = matchDays.value
        // A focusedMatchDayId of zero or less means no jump, so the pager stays on page 0. Because
        // this effect is keyed on the list, the scroll runs again each time a new list is emitted.
        if (list.isNotEmpty() && focusedMatchDayId > 0) {
            // An id that is not in the list falls back to page 0. For example, with ids [3, 7, 9],
            // a focused id of 7 gives page 1, and a focused id of 5 gives page 0.
            val index = list.indexOfFirst { it.id == focusedMatchDayId } .let { if (it != -1) it else 0 }
            pagerState.scrollToPage(index)
        }
    }

    ScreenContainer(
        vm = vmMain,
        screen = Screen.H2H,
        title = stringResource(id = R.string.gh_predictor_h2h_title),
        onBack = goBack,
        openArticle = openArticle,
    ) { topPadding ->
        screenContent(
            opponent = opponent,
            self = self,
            matchDays = matchDays,
            pagerState = pagerState,
            data = data,
            coroutineScope = coroutineScope,
            userId = userId,
            viewModel = vm,
            topPadding = topPadding
        )
    }
}

@Composable
private fun screenContent(
    matchDays: State<List<MatchDay>>,
    self: State<H2HUser?>,
    opponent: State<H2HUser?>,
    pagerState: PagerState,
    data: TrackingData,
    coroutineScope: CoroutineScope,
    userId: Int,
    viewModel: FriendsPredictionsViewModel,
    topPadding: Dp,
) {
    // With no match days, nothing is drawn inside the container, not even the header.
    if (matchDays.value.isNotEmpty()) {
        CollapsableOnScroll(
            collapsable = { Header(self = self.value, opponent = opponent.value) },
            content = {
                Column {
                    TabRow(
                        tabCount = matchDays.value.size,
                        selectedTab = pagerState.currentPage,
                        tabs = {
                            matchDays.value.forEachIndexed { index, matchDay ->
                                val selected = pagerState.currentPage == index
                                Column(
                                    modifier = Modifier
                                        .selectableThemed(selected = selected) {
                                            // The navigation event is tracked before the scroll
                                            // starts. animateScrollToPage suspends, so it needs
                                            // the remembered scope because the click handler is
                                            // not a coroutine.
                                            Framework.trackEvent(data, Screen.H2H, Event.H2HNavigation)
                                            coroutineScope.launch {
                                                pagerState.animateScrollToPage(index)
                                            }
                                        }
                                        .height(55.dp)
                                        .padding(start = 12.dp, end = 12.dp, bottom = 10.dp),
                                    verticalArrangement = Arrangement.Bottom,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = matchDay.name,
                                        style = if (selected) Theme.typography.MB else Theme.typography.MR
                                    )
                                }
                            }
                        }
                    )

                    // pageIndex always stays within matchDays.value, because the page count comes
                    // from the same list's size.
                    HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { pageIndex ->
                        MatchDay(
                            userId = userId,
                            userName = opponent.value?.ghUserData?.username ?: "",
                            matchDayId = matchDays.value[pageIndex].id,
                            viewModel = viewModel,
                            extraBottom = topPadding
                        )
                    }
                }
            }
        )
    }
}

@Composable
private fun Header(
    self: H2HUser?,
    opponent: H2HUser?
) {
    // The two columns each have weight 1f, so they take equal widths on either side of the "vs"
    // text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Avatar(data = self?.ghUserData)
            // pts is read on a possibly null leaderboard; a missing one shows as "0" in
            // Points.
            Points(points = self?.seasonLeaderboard.pts)
            Label(text = stringResource(id = R.string.gh_predictor_h2h_you))
        }
        Text(
            text = stringResource(id = R.string.gh_predictor_h2h_vs),
            modifier = Modifier.padding(horizontal = 8.dp),
            style = Theme.typography.LM
        )
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Avatar(data = opponent?.ghUserData)
            // Same null handling as for self: a missing opponent or leaderboard reaches Points as
            // null.
            Points(points = opponent?.seasonLeaderboard.pts)
            Label(text = opponent?.ghUserData?.username ?: "")
        }
    }
}

@Composable
private fun Label(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 4.dp),
        style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02),
        textAlign = TextAlign.Center
    )
}

@Composable
private fun Points(points: String?) {
    // A null value shows as "0", so a user who is not loaded looks the same as one with zero
    // points.
    Text(
        text = points ?: "0",
        style = Theme.typography.XL2B,
        textAlign = TextAlign.Center
    )
}
