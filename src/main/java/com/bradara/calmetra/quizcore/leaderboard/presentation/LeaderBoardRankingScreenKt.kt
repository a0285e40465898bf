/*
 * Renders a leaderboard ranking screen in Compose from the fields of a view model's uiState.
 * Ranking rows come from uiState, and user actions go back to the view model: picking a date range
 * calls fetchRanking, and "load more" calls fetchNextRanking. The screen reports a screen view and
 * a share event through the tracking object taken from LocalTracking. The same ScrollState is
 * passed to the column heading and to every rank item. When the current user's row is not among
 * the visible list items, a copy of that row is pinned to the bottom of the screen.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.NavigateBefore
import androidx.compose.material.icons.automirrored.filled.NavigateNext
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.Event
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.LocalTracking
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.core.ui.calmetra.TrackScreenEvent
import com.bradara.calmetra.quizcore.core.ui.screens.HorizontalSponsorStrip
import com.bradara.calmetra.quizcore.core.ui.screens.LoadingScreen
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.BackNavigationIcon
import com.bradara.calmetra.quizcore.overview.presentation.CollapsingAppBarWithBackgroundImage
import com.bradara.calmetra.quizcore.overview.presentation.toQuizCardItemTypeEnum
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Shows the ranking list with a collapsing header, a share action and an optional date-range
 * dropdown, and pins the user's own row while it is off screen. When the screen leaves
 * composition, it asks the view model to clear its ranking cache and state.
 */
@Composable
fun LeaderBoardRankingScreen(
    viewModel: LeaderBoardViewModel,
    onNavigationClick: () -> Unit,
    onSocialShareClick: () -> Unit
) {
    val contractor = viewModel.uiState

    val mFirebaseAnalytics = LocalTracking.current


    // Recomputed only when gameType or gaTitle changes. It is used only as the key of the share
    // event.
    val typeTrackingKey = remember(
        key1 = viewModel.uiState.gameType,
        key2 = contractor.gaTitle
    ) {
        viewModel.uiState.gameType.toQuizCardItemTypeEnum(contractor.gaTitle)
    }

    // Built once per quizId, gameType and gaTitle, so a change in only the GA page fields does not
    // rebuild it. For gameType "prize" the screen path is "/leaderboard-prize". The value is null
    // when no tracking object is provided.
    val bundle = remember(
        key1 = contractor.quizId,
        key2 = contractor.gameType,
        key3 = contractor.gaTitle
    ) {
        mFirebaseAnalytics?.getScreenParams(
            "/leaderboard-" + contractor.gameType,
            contractor.let { data ->
                mapOf(
                    "{quizId}" to data.quizId,
                    "{GA_PageTitle}" to data.gaPageTitle,
                    "{GA_PageName}" to data.gaPageName,
                    "{GA_PageSubType}" to data.gaPageSubType
                )
            }
        )
    }

    // The Unit key makes this effect start once per entry into composition, so the clear call runs
    // only when the screen is finally removed, not on recomposition.
    DisposableEffect(Unit) {
        onDispose { viewModel.clearRankingCacheAndState() }
    }

    // Screen tracking waits until both quizId and gameType are filled, so no event is sent with an
    // empty id or a bare "/leaderboard-" path.
    if (contractor.quizId.isNotEmpty() && contractor.gameType.isNotEmpty()) {
        TrackScreenEvent(bundle)
    }
    var startDate = ""
    var endDate = ""

    // The nested-scroll connection on the Scaffold passes list scroll deltas to this behavior,
    // which collapses the header as the list scrolls up. The share button records its event before
    // it calls onSocialShareClick.
    val collapsingAppBarBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    Scaffold(
        modifier = Modifier
            .nestedScroll(collapsingAppBarBehavior.nestedScrollConnection),
        topBar = {
            CollapsingAppBarWithBackgroundImage(
                title = contractor.leaderboardtitle,
                backgroundImage = painterResource(LocalParams.current.drawables.overviewHeaderBg),
                scrollBehavior = collapsingAppBarBehavior,
                navigationIcon = { BackNavigationIcon { onNavigationClick() } },
                actions = {
                    IconButton(onClick = {
                        mFirebaseAnalytics?.trackCTA(
                            event = Event.LeaderboardShare(typeTrackingKey),
                            params = bundle
                        )
                        onSocialShareClick()
                    }) {
                        Icon(
                            imageVector = Icons.Default.Share,
                            contentDescription = "LPShareIcon"
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (CoreModule.isUWCLGame()) Color(0xFF001241) else Theme.colors.elevation.background
                )
                .padding(paddingValues)
        ) {
            val listState = rememberLazyListState()
            val columnsScrollState = rememberScrollState()
            // The entry flagged as the user's own rank, if rankingUserList holds one.
            val user = contractor.rankingUserList.firstOrNull { it.isSelfRank }

            // Prefers the guid from the self-rank entry and falls back to the guid stored in
            // uiState.
            val userGuid = user?.guid ?: contractor.userGuid
            // Position of the user in the loaded rankingList, or -1 when there is no guid or the
            // user is not on the loaded pages.
            val indexInList = remember(contractor.rankingList, userGuid) {
                if (userGuid == null) -1 else {
                    contractor.rankingList.indexOfFirst { it.guid == userGuid }
                }
            }

            // derivedStateOf reads the list layout, but readers recompose only when the true/false
            // result flips, not on every scroll frame. Example: with the user at index 42 and
            // items 10 to 25 visible, the result is false.
            val isInList by remember(listState, indexInList) {
                derivedStateOf {
                    if (indexInList == -1) false
                    else listState.layoutInfo.visibleItemsInfo.any { it.index == indexInList }
                }
            }
            // getOrNull(-1) gives null, so a user who is not on the loaded pages still gets a row
            // from rankingUserList when their guid is there.
            val user2 = contractor.rankingList.getOrNull(indexInList)
                ?: contractor.rankingUserList.find { it.guid == userGuid }
            // The pinned row appears only when the user is known, has a row to show, and that row
            // is not visible in the list.
            val shouldShowFloatingRank by remember(listState, userGuid, indexInList, user2) {
                derivedStateOf {
                    !isInList && userGuid != null && user2 != null
                }
            }

            Box(modifier = Modifier.fillMaxSize()) {
                // The 65dp bottom padding keeps the pinned row from covering the last list item.
                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = if (shouldShowFloatingRank) 65.dp else 0.dp)) {

                    HorizontalSponsorStrip(bundle)

                    val dropdownList = contractor.leaderBoardInfoDropDownList
                    if (dropdownList.isNotEmpty()) {
                        // Choosing a range stores its start and end dates and reloads the ranking
                        // for the current quiz with those dates.
                        CustomDropDown(
                            items = dropdownList,
                            modifier = Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp),
                            false,
                            onItemSelected = { item ->
                                startDate = item.startDate
                                endDate = item.endDate
                                viewModel.fetchRanking(contractor.quizId, startDate, endDate)
                            }
                        )
                    }

                    LeaderBoardRankHeading(
                        headingTitle = contractor.leaderboardtitle,
                        scrollState = columnsScrollState
                    )
                    // While loading, the spinner takes the list's place. listState is remembered
                    // outside this branch, so it survives the swap.
                    if (contractor.showLoader) {
                        LoadingScreen(Modifier, true)
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState
                        ) {
                            // Keying by guid keeps each item's identity across page loads.
                            // LazyColumn rejects duplicate keys, so guids must be unique within
                            // rankingList.
                            items(
                                contractor.rankingList,
                                key = { it.guid }
                            ) { userModel ->
                                LeaderBoardRankItem(userModel, columnsScrollState)
                            }

                            // load more item
                            if (contractor.showLoadMore && !contractor.isGuestUser) {
                                // The load-more row is added only when uiState allows it and the
                                // user is not a guest. Its count label comes from
                                // leaderboardLoadMoreCount.
                                item {
                                    ItemLoadMore(contractor.leaderboardLoadMoreCount) {
                                        viewModel.fetchNextRanking()
                                    }
                                }
                            }
                        }
                    }
                }

                LaunchedEffect(listState) {
                    snapshotFlow {
                        listState.layoutInfo.visibleItemsInfo.map { it.index }
                    }.collect { visibleIndices ->
                        visibleIndices.toString()
                    }
                }

                // Pinned row with the user's own rank while that row is scrolled out of view
                if (shouldShowFloatingRank && user2 != null) {
                    // Aligned to the bottom of the enclosing Box, so it is drawn over the list
                    // rather than inside it.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                    ) {
                        LeaderBoardRankItem(user2, columnsScrollState)
                    }
                }
            }
        }
    }
}

/**
 * Draws a rounded bar with a back arrow, a centered label and a next arrow inside a padded,
 * centered Box.
 */
@Composable
fun LeaderBoardTabBar(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label's weight(1f) takes all the width left after the two icon buttons, which keeps
        // it centered between them.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(
                    Theme.colors.elevation.background,
                    RoundedCornerShape(14.dp)
                )
                .padding(
                    start = 12.dp,
                    end = 12.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = {}) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.NavigateBefore,
                    contentDescription = "Back",
                    tint = Color.Unspecified
                )
            }
            Text(
                text = "Prize Quiz",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                style = Theme.typography.SM.copy(
                    fontSize = 14f.sp,
                    color = Theme.colors.neutral.text01,
                ),
                textAlign = TextAlign.Center
            )
            IconButton(onClick = {}) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.NavigateNext,
                    contentDescription = "Back",
                    tint = Color.Unspecified
                )
            }
        }

    }
}

/**
 * Lays out the leaderboard's column titles: a fixed-width rank label on the left and a
 * horizontally scrollable pair of stat titles on the right.
 */
@Composable
fun LeaderBoardRankHeading(
    modifier: Modifier = Modifier,
    headingTitle: String,
    scrollState: ScrollState
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 10.dp)
    ) {
        // An empty full-width Box whose 24dp top and 16dp bottom padding leaves 40dp of space
        // above the titles.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 24.dp,
                    bottom = 16.dp
                )
        )
        Row {
            // The 188dp width reserves the left part of the row for the rank label.
            Box(
                modifier = modifier.width(188.dp)
            ) {
                Text(
                    text = "rank_leaderboard".getTranslation("Rank"),
                    style = Theme.typography.XS2.copy(
                        color = Theme.colors.neutral.text01
                    )
                )

            }
            // The weighted spacer pushes the stat titles to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Scrolls with the ScrollState supplied by the caller. LeaderBoardRankingScreen passes
            // this same state to every rank item.
            Row(
                modifier = Modifier
                    .horizontalScroll(scrollState)
                    .fillMaxWidth()
            ) {
                // Each stat title is 80dp wide and centered.
                Text(
                    text = "correct_percentage".getTranslation("Correct%"),
                    modifier = Modifier
                        .width(80.dp),
                    textAlign = TextAlign.Center,
                    style = Theme.typography.XS2.copy(
                        color = Theme.colors.neutral.text01
                    )
                )
                Text(
                    text = "points_leaderboard".getTranslation("Total pts") ,
                    modifier = Modifier
                        .width(80.dp),
                    textAlign = TextAlign.Center,
                    style = Theme.typography.XS2.copy(
                        color = Theme.colors.neutral.text01
                    )
                )

            }
        }
    }
}

@Preview
@Composable
fun LeaderBoardRankHeadingPreview() {
    TODO()
}
