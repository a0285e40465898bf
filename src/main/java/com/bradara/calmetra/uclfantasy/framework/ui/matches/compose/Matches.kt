/*
 * Shows a list of rounds as a scrollable tab row above a horizontal pager, with one page per round
 * and each page a vertical list of date headers and match cards. The tab row and the pager share
 * one pager state. Tapping a tab animates the pager to that page. Swiping the pager moves the tab
 * selection, because the selected tab is derived from the current page. Every current-page value,
 * including the first one, is reported with that round's match day. Tab taps also report a click
 * event before the scroll starts.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.Text
import androidx.compose.material.TabRowDefaults as MaterialTabRowDefaults
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchCard
import com.bradara.calmetra.uclfantasy.framework.ui.matches.Round
import com.bradara.calmetra.uclfantasy.framework.ui.matches.WindowType
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

/**
 * Sample round for the preview: one date header followed by a transfer-window card that holds
 * DUMMY_MATCH_ITEM three times.
 */
val dummy = Round(
    title = "Matchday 1",
    matchDay = 1,
    matchCards = listOf(
        MatchCard.DateTimeCard(
            dateTimeString = "Tuesday 19 October"
        ),
        MatchCard.GDMatchesCard(
            cardTitle = "Transfer window:20:00",
            windowType = WindowType.TRANSFER,
            matches = listOf(
                DUMMY_MATCH_ITEM,
                DUMMY_MATCH_ITEM,
                DUMMY_MATCH_ITEM
            )
        )
    )
)

/**
 * Renders the tabs and pages for the given rounds. selectedIndex is treated as one-based when the
 * first page is chosen. Tab taps reach onMatchTabChangeClickTrackEvent, and every settled current
 * page reaches onMatchTabChangeTrackEvent.
 */
@Composable
fun MatchesPager(
    rounds: List<Round>,
    selectedIndex: Int,
    onMatchClick: (MatchItemUiModel.MatchItem) -> Unit = {},
    onMatchTabChangeTrackEvent: (matchDay: Int) -> Unit,
    onMatchTabChangeClickTrackEvent: (matchDay: Int) -> Unit,
    topAppBarScrollBehaviour: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
) {

    // Tab clicks run outside composition, so this scope launches the suspending scroll animation
    // they trigger.
    val scope = rememberCoroutineScope()
    // The initial page is selectedIndex minus one, clamped into the pages. For example,
    // selectedIndex 3 with 5 rounds opens page 2, while selectedIndex 0 or 1 opens page 0.
    val pagerState = rememberPagerState(
        initialPage = (selectedIndex - 1).coerceAtLeast(0).coerceAtMost(rounds.size - 1)
    ) {
        // The page count is read again from rounds, so the pager follows a changed list size.
        rounds.size
    }

    // The tab selection, indicator, tab styling and tracking effect all read the page through this
    // one derived state.
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }

    // The same connection is handed to the pager and attached to each page's list, so both take
    // part in one nested-scroll chain.
    val nestedScrollConnection =
        PagerDefaults.pageNestedScrollConnection(
            pagerState,
            Orientation.Horizontal
        )

    // Scrolling inside the pages is passed up to the top app bar's behaviour, which stays pinned
    // unless the caller supplies another one.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehaviour.nestedScrollConnection)
            .background(Theme.colors.elevation.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The selected tab follows the pager's current page rather than its own state. The
        // built-in divider is left empty because a separate divider is drawn below the row.
        ScrollableTabRow(
            modifier = Modifier.fillMaxWidth(),
            selectedTabIndex = currentPage,
            backgroundColor = Color.Transparent,
            contentColor = Theme.tabRowContentColor(),
            edgePadding = 16.dp,
            indicator = { tabsPositions: List<TabPosition> ->
                tabsPositions.getOrNull(currentPage)?.let { currentTabPosition ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier = with(MaterialTabRowDefaults) {
                            // The indicator is drawn only when the current page has a measured tab
                            // position; otherwise nothing is drawn.
                            Modifier.tabIndicatorOffset(currentTabPosition)
                        },
                        height = 2.dp,
                        color = Theme.selectedTabColor()
                    )
                }
            },
            divider = { }
        ) {
            rounds.forEachIndexed { index, mdRound ->

                val isSelected = currentPage == index
                Tab(
                    selected = isSelected,
                    onClick = {
                        scope.launch {
                            // The click is reported before the animation starts, so it is recorded
                            // even if the scroll is later interrupted.
                            onMatchTabChangeClickTrackEvent(mdRound.matchDay)
                            pagerState.animateScrollToPage(index, animationSpec = tween())
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    text = {
                        Text(
                            text = mdRound.title,
                            style = if (isSelected) {
                                Theme.typography.MB
                            } else {
                                Theme.typography.MR
                            }
                        )
                    },
                    selectedContentColor = Theme.selectedTabColor(),
                    unselectedContentColor = Theme.unselectedTabColor()
                )
            }
        }

        // A 1 dp line that separates the tabs from the pages, standing in for the row's own
        // divider.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = colorResource(id = R.color.uclfantasy_white_10),
        )

        // The pager takes all the height left below the tabs. Up to three pages on each side
        // beyond the visible one stay composed.
        HorizontalPager(
            modifier = Modifier
                .weight(1f),
            state = pagerState,
            beyondViewportPageCount = 3,
            verticalAlignment = Alignment.Top,
            pageNestedScrollConnection = nestedScrollConnection
        ) { page ->

            val matchCards = rounds.getOrNull(page)?.matchCards.orEmpty()

            // A page whose index has no round renders an empty list.
            LazyColumn(
                modifier = Modifier
                    .nestedScroll(nestedScrollConnection),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                // Items have no keys and all share one content type, so each card is identified
                // only by its position.
                items(
                    count = matchCards.size,
                    contentType = { null }
                ) { index ->

                    when (val content = matchCards[index]) {

                        is MatchCard.DateTimeCard -> DateItem(content.dateTimeString)

                        is MatchCard.GDMatchesCard -> MatchGDCard(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 4.dp, bottom = 20.dp),
                            gdMatchesCard = content,
                            onItemClick = onMatchClick::invoke
                        )

                    }

                }

            }

        }

    }

    // The effect outlives recompositions, so it reads the latest rounds, not the first ones.
    val latestRounds by rememberUpdatedState(rounds)
    // With a Unit key the effect starts once and is never restarted by recomposition; only leaving
    // composition cancels it.
    LaunchedEffect(Unit) {
        // This emits the page on start and again on each change to a different page.
        snapshotFlow { pagerState.currentPage }.collect {
            // The index comes from the derived currentPage, not the emitted value. A page beyond
            // the latest rounds reports nothing; for example, page 4 after rounds shrink to two.
            latestRounds.getOrNull(currentPage)?.let {
                onMatchTabChangeTrackEvent(it.matchDay)
            }
        }
    }

}

// The tab row's colours: the selected round in the primary text colour, the others dimmed.
@Composable
private fun Theme.tabRowContentColor(): Color = colors.neutral.text01

@Composable
private fun Theme.selectedTabColor(): Color = colors.neutral.text01

@Composable
private fun Theme.unselectedTabColor(): Color = colors.neutral.text03

/**
 * Three copies of the same sample round. selectedIndex 0 clamps to the first page.
 */
@Preview
@Composable
fun PreviewMatches() {
    MatchesPager(
        rounds = listOf(dummy, dummy, dummy),
        selectedIndex = 0,
        onMatchTabChangeTrackEvent = {},
        onMatchTabChangeClickTrackEvent = {}
    )
}
