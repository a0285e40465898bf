/*
 * Shows the predictions screen: a horizontal pager of match days under a collapsible tab row, with
 * a booster button floating over it. Message cards, match days and match-day leaderboards come
 * from database flows, collected as Compose state that starts out as empty lists. A change of the
 * observed user starts loading match days through the view model. The pager's page is copied into
 * local state, which picks the screen value used by the container and by the league-join sheet,
 * and which gives the page index that the floating button acts on. Each match page reports through
 * a callback whether the booster button should show, and that sets a shared flag.
 */
package com.bradara.calmetra.predictor.core.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.model.screen as matchDayScreen
import com.bradara.calmetra.predictor.core.screens.dialogs.BoosterData
import com.bradara.calmetra.predictor.core.screens.dialogs.LeagueJoinData
import com.bradara.calmetra.predictor.core.screens.predictions.BoosterFab
import com.bradara.calmetra.predictor.core.screens.predictions.LocalFormGuideDispatcher
import com.bradara.calmetra.predictor.core.screens.predictions.MatchDay
import com.bradara.calmetra.predictor.core.ui.CollapsableOnScroll
import com.bradara.calmetra.predictor.core.ui.PointsBadge
import com.bradara.calmetra.predictor.core.ui.ScreenContainer
import com.bradara.calmetra.predictor.core.ui.TabRow
import com.bradara.calmetra.predictor.core.ui.selectableThemed
import com.bradara.calmetra.predictor.core.util.DeepLinking
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.launch

/**
 * Navigation is handed in as callbacks, while the view model holds the current match day id, the
 * scroll-to-top target and any pending deep link that this screen reads or changes.
 */
@Composable
fun Predictions(
    vm: MainViewModel,
    openLeagues: () -> Unit,
    openFriendsPredictions: (matchDayId: Int, matchId: Int) -> Unit,
    openArticle: (id: String) -> Unit,
) {
    val trackingData = trackingData()
    // The database side supplies the flows observed below, and the api side is only passed on to
    // view model calls.
    val (db, api) = LocalRepositories.current
    val bottomSheet = LocalBottomSheetDispatcher.current
    val formGuideDialogDispatcher = LocalFormGuideDispatcher.current
    val scope = rememberCoroutineScope()
    val user by Framework.user.observeAsState()
    val cards by db.messageCards().getAll().collectAsState(emptyList())
    // Recomputed only when the cards list changes: closed cards are dropped and the rest are
    // ordered by position, so cards at positions 3 and 1 are shown as 1, then 3.
    val openCards = remember(cards) {
        cards.filter { !it.closed }
            .sortedWith(compareBy { it.position })
    }
    val matchDays by db.matchDays().getAllChanged().collectAsState(emptyList())
    val mdLeaderboards by db
        .mdLeaderboard()
        .allChanged
        .collectAsState(emptyList())
    // -1 means the pager has not yet reported a page, so getOrNull returns null and the screen is
    // built without a match day.
    var currentPage by remember { mutableIntStateOf(-1) }
    // Kept as a plain MutableState so that match pages can write its value from their callback and
    // the floating button can read it.
    val fabVisibility = remember { mutableStateOf(false) }

    // Rebuilt when the match days, the leaderboards or the page change; the leaderboard is the one
    // whose id equals the selected match day's id.
    val screen = remember(matchDays, mdLeaderboards, currentPage) {
        val md = matchDays.getOrNull(currentPage)
        matchDayScreen(md, mdLeaderboards.find { md?.id == it.id })
    }

    // Rebuilt when any captured key changes, so it always indexes the latest matchDays list;
    // callers must pass an index inside that list.
    val onBoosterFabClick = remember(bottomSheet, matchDays, vm, api, db, trackingData) {
        { page: Int ->
            val mdId = matchDays[page].id
            // Opens the booster sheet for the match day on that page, and sends the chosen joker
            // to the view model together with that day's id.
            bottomSheet.show(
                bottomSheet = BottomSheets.Booster,
                params = BoosterData(
                    matchDayId = mdId,
                    joker = { joker ->
                        vm.setJoker(api, db, joker, mdId) { updated, previous ->
                            if (updated && previous == null) {
                                // Tracked only when the update succeeded and no joker was set
                                // before, so changing an existing joker records no event.
                                Framework.trackEvent(
                                    trackingData,
                                    Screen.PredictionsOpen,
                                    Event.BoosterDialog,
                                    TrackingParam.MatchDay to matchDays[page].nameAbbr
                                )
                            }
                        }
                    }
                )
            )
        }
    }

    // Runs again on every change of the user value and does nothing while it is null; the user's
    // id is the one passed in.
    LaunchedEffect(user) { user?.apply { vm.loadMatchDays(api, db, id) } }

    // Handles three segment types itself. A user whose anonymous flag is false, or any LEAGUES or
    // LEADERBOARD_GLOBAL link, opens leagues; otherwise a link with a league id shows the join
    // sheet. The anonymous check is also not true while the user is null.
    DeepLinking.Effect(
        vm = vm,
        segments = arrayOf(
            DeepLinking.Segment.LEAGUES,
            DeepLinking.Segment.LEAGUE_JOIN,
            DeepLinking.Segment.LEADERBOARD_GLOBAL
        ),
        autoHandleDeepLink = false
    ) { type, leagueId ->
        if (Framework.user.value?.anonymous == false || listOf(DeepLinking.Segment.LEAGUES, DeepLinking.Segment.LEADERBOARD_GLOBAL)
                .contains(type)
        ) {
            openLeagues()
        } else if (leagueId != null) {
            bottomSheet.show(
                BottomSheets.LeagueJoin,
                LeagueJoinData(leagueId, screen, {}) {
                    // This callback of the join data resets the view model's pending deep link.
                    vm.pendingDeepLink = null
                },
            )
        }
    }

    // A Box lets the floating button sit above the screen container, aligned to its bottom end.
    Box {
        ScreenContainer(
            vm = vm,
            screen = screen,
            title = stringResource(com.bradara.calmetra.predictor.core.R.string.gh_predictor_predictions_title),
            openArticle = openArticle,
        ) { topPadding ->
            if (matchDays.isNotEmpty()) {
                // The first page is the index of the view model's current match day, or 0 if it is
                // not in the list; with ids 10, 11 and 12 and current 12, the pager opens on page
                // 2.
                var initial = matchDays.indexOfFirst { it.id == vm.currentMatchDayId }
                if (initial < 0) initial = 0
                // initialPage is used only when the state is first remembered, while the page
                // count lambda reads the list's current size.
                val pagerState = rememberPagerState(initialPage = initial) { matchDays.size }

                // Copies the settled pager page into currentPage, so the screen value and the
                // floating button outside the pager follow it.
                LaunchedEffect(pagerState.currentPage) {
                    currentPage = pagerState.currentPage
                }

                // keep the pager on the view model's current match day
                LaunchedEffect(matchDays, vm.currentMatchDayId) {
                    // Null or non-positive ids are skipped, and the pager scrolls only if the id
                    // is found and is not already the current page.
                    val targetId = vm.currentMatchDayId
                    if (matchDays.isNotEmpty() && targetId != null && targetId > 0) {
                        val targetIndex = matchDays.indexOfFirst { it.id == targetId }
                        if (targetIndex >= 0 && pagerState.currentPage != targetIndex) {
                            pagerState.scrollToPage(targetIndex)
                        }
                    }
                }

                // The tab row goes in the collapsable slot above the pager content.
                CollapsableOnScroll(
                    collapsable = {
                        TabRow(matchDays.size, pagerState.currentPage) {
                            matchDays.forEachIndexed { index, md ->
                                val leaderboard = mdLeaderboards.find { it.id == md.id }
                                // On a tap, the already selected tab sets scrollToTopOnMD to its
                                // match day id; any other tab clears it, scrolls the pager there
                                // and tracks the navigation with that match day's screen.
                                val selected = pagerState.currentPage == index

                                // Each tab is 55dp with 12dp side padding; its bottom padding is
                                // 8dp when points are shown and the day is not live, and 10dp
                                // otherwise.
                                Column(
                                    modifier = Modifier
                                        .selectableThemed(
                                            selected = selected,
                                            onClick = {
                                                if (pagerState.currentPage == index)
                                                    vm.scrollToTopOnMD = md.id
                                                else {
                                                    vm.scrollToTopOnMD = null
                                                    scope.launch { pagerState.scrollToPage(index) }
                                                    Framework.trackEvent(
                                                        trackingData,
                                                        matchDayScreen(md, leaderboard),
                                                        Event.MatchDayNavigation,
                                                    )
                                                }
                                            }
                                        )
                                        .size(55.dp)
                                        .padding(
                                            start = 12.dp,
                                            end = 12.dp,
                                            bottom = if (leaderboard?.points != null && !leaderboard.isLive) 8.dp else 10.dp
                                        ),
                                    verticalArrangement = Arrangement.Bottom,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    val points = leaderboard?.points
                                    // Points are shown only when this match day has a leaderboard
                                    // with points; the name gains 2dp of bottom padding and the
                                    // badge is highlighted while the day is live.
                                    if (leaderboard != null && points != null) {
                                        Text(
                                            text = md.name,
                                            modifier = Modifier.padding(bottom = if (leaderboard.isLive) 2.dp else 0.dp),
                                            style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text01)
                                        )
                                        // The badge gets the points converted with toInt, plus the
                                        // leaderboard's own formatted label.
                                        PointsBadge(
                                            points = points.toInt(),
                                            label = leaderboard.pointsFormatted,
                                            highlighted = leaderboard.isLive
                                        )
                                    } else {
                                        // Without points, only the name is shown, in the MB style
                                        // when selected and MR otherwise.
                                        val typography = Theme.typography
                                        Text(
                                            text = md.name,
                                            style = if (selected) typography.MB else typography.MR
                                        )
                                    }
                                }
                            }
                        }
                    },
                    content = {
                        HorizontalPager(
                            state = pagerState,
                            verticalAlignment = Alignment.Top
                        ) { page ->
                            MatchDay(
                                vmMain = vm,
                                matchDayId = matchDays[page].id,
                                isFocused = pagerState.currentPage == page,
                                messageCards = openCards,
                                openFormGuide = { screen, match, type ->
                                    formGuideDialogDispatcher.open(
                                        screen = screen,
                                        day = matchDays[page],
                                        match = match,
                                        type = type,
                                    )
                                },
                                openFriendsPredictions = openFriendsPredictions,
                                openArticle = openArticle,
                                isBoosterFabVisible = { fabVisibility.value = it },
                                openBoosterDialog = { onBoosterFabClick(pagerState.currentPage) },
                                padding = topPadding,
                            )
                        }
                    }
                )

            }
        }

        // Shown only while a match page has set the flag to true, scaling in and out.
        AnimatedVisibility(
            visible = fabVisibility.value,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp, 12.dp)
                .navigationBarsPadding(),
            enter = scaleIn(),
            exit = scaleOut(),
        ) {
            // The range check skips clicks while currentPage is still -1, or when it lies outside
            // a list that has since shrunk.
            BoosterFab(
                onClick = {
                    if (currentPage in matchDays.indices) onBoosterFabClick(currentPage)
                },
            )
        }
    }
}
