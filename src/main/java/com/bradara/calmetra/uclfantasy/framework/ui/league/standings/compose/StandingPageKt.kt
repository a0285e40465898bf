/*
 * Draws a league standings screen from a `StandingUiState` and reports every user action back
 * through the `uiEvent` callback. It never changes that state itself. The Scaffold's collapsing
 * app bar is linked to the `LazyColumn` through nested scrolling, so scrolling the list collapses
 * the bar. One horizontal scroll state is shared by the sticky header row, the shimmer
 * placeholder, the body rows and the pinned row, so every column moves sideways together. A
 * derived check on the list layout decides whether the current user's row is visible; when it is
 * not, a copy of that row is pinned over the bottom of the list and the list gets extra bottom
 * padding.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalSponsorInfo
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.FantasyTextButton
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.DropDownItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.StandingUiEvent
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.StandingUiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.getWidthList
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.DUMMY_HEADER_ROW_DATA
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.DUMMY_STANDING_USER_INFO
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LEADERBOARD_ROW_ITEM_HEIGHT
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyRowItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardHeaderRowItem
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.PresentedBySponsor
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.ActionIconButton
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.CollapsingAppBarWithBackgroundImage
import com.bradara.calmetra.uclfantasy.framework.ui.splash.CustomDropdownMenu
import com.bradara.calmetra.ui.shared.theme.ucl.theme

/**
 * Preview with mock data. Because `leagueInfoBundle` is null, the title falls back to an empty
 * string and no action icons are drawn, since `null == false` is false in the actions check.
 */
@Preview
@Composable
fun PreviewStandingPage() {
    // `(0..50)` yields 51 copies of the dummy row, each given a distinct guid by appending its
    // index (`_0` through `_50`).
    val mockUiState = StandingUiState(
        leagueInfoBundle = null,
        subTitleMembersInfo = "9 members",
        isDropDownBoxVisible = true,
        dropDownItems = emptyList(),
        headerData = DUMMY_HEADER_ROW_DATA,
        bodyRowData = (0..50).mapIndexed { index, _ -> DUMMY_STANDING_USER_INFO.copy(guid = "${DUMMY_STANDING_USER_INFO.guid}_$index") }
    )
    StandingPageContent(
        uiState = mockUiState,
        isFooterVisible = false,
        uiEvent = { },
        onBackClick = { }
    )
}

/**
 * Stateless apart from scroll positions and the pinned-row flag. Every click, dropdown choice,
 * column toggle, width report and load-more request is turned into a `StandingUiEvent` and passed
 * to `uiEvent`, and the caller is expected to send back a new `uiState`.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun StandingPageContent(
    uiState: StandingUiState = StandingUiState(),
    isFooterVisible: Boolean,
    uiEvent: (StandingUiEvent) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // Starts false and is only written by the `LaunchedEffect` at the end. It drives both the
    // list's bottom padding and whether the pinned self row is drawn.
    var isSelfItemShouldShow by remember {
        mutableStateOf(false)
    }
    // Its `nestedScrollConnection` is attached to the `LazyColumn` below. Without that attachment
    // the app bar would never collapse when the list scrolls.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Passed to the header row, the shimmer, each body row and the pinned row. A separate state
    // per row would let columns drift out of line with the header.
    val horizontalScrollState = rememberScrollState()
    // Used by the `LazyColumn` and also read at the end to find out which item keys are currently
    // laid out.
    val lazyListState = rememberLazyListState()
    // Null when no sponsor is provided, in which case the sponsor banner item is left out of the
    // list.
    val sponsorInfo = LocalSponsorInfo.current

    Scaffold(
        topBar = {
            CollapsingAppBarWithBackgroundImage(
                title = uiState.leagueInfoBundle?.leagueName ?: "",
                backgroundImage = rememberSafeAsyncImagePainter(R.drawable.uclfantasy_bg_appbar_common_header),
                scrollBehavior = scrollBehavior,
                windowInsets = WindowInsets(top = LocalFantasyWindowInset.current.top),
                navigationIcon = {
                    ActionIconButton(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        onClick = { onBackClick() }
                    )
                },
                actions = {
                    if (uiState.leagueInfoBundle?.isPublicLeague == false) {
                        // Reached only for a loaded league whose `isPublicLeague` is false. A null
                        // bundle or a public league shows no action icons.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(0.dp)
                        ) {
                            // The invite icon is dropped while `isFooterVisible` is true. The
                            // settings icon below is shown for every private league regardless.
                            if (!isFooterVisible) {
                                ActionIconButton(
                                    painter = painterResource(R.drawable.uclfantasy_ic_gaming_league_invite),
                                    onClick = {
                                        uiEvent(StandingUiEvent.InviteButtonClick)
                                    }
                                )
                            }
                            ActionIconButton(
                                painter = painterResource(id = R.drawable.uclfantasy_ic_gaming_league_setting),
                                onClick = {
                                    uiEvent(StandingUiEvent.LeagueSettingButtonClick)
                                }
                            )
                        }
                    }
                },
                bottomContent = {
                    Text(
                        text = uiState.subTitleMembersInfo,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .graphicsLayer { translationY = -8f },
                        style = theme.typography.MM.copy(color = Color.White)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                },
            )
        },
        bottomBar = { },
        containerColor = theme.colors.elevation.background
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // When the self row is pinned, the bottom content padding equals one row height
            // (`LEADERBOARD_ROW_ITEM_HEIGHT` in dp), so the last real rows can scroll clear of the
            // overlay instead of sitting hidden under it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(scrollBehavior.nestedScrollConnection),
                state = lazyListState,
                contentPadding = PaddingValues(
                    bottom = if (isSelfItemShouldShow) LEADERBOARD_ROW_ITEM_HEIGHT.dp else 0.dp
                )
            ) {
                // Optional items placed before the sticky header scroll away normally, and only
                // the header stays pinned.
                if (sponsorInfo != null) {
                    item {
                        PresentedBySponsor(sponsor = sponsorInfo) {
                            uiEvent(StandingUiEvent.SponsorBannerClick)
                        }
                    }
                }
                uiState.newJoineeMessageData?.let { newJoineeData ->
                    item {
                        NewJoineeMessageCard(newJoineeData) {
                            uiEvent(StandingUiEvent.ManagerAddedDisclosureClick)
                        }
                    }
                }
                // Keeps the dropdown and column header fixed at the top while rows scroll
                // underneath. The opaque background on the `Column` stops rows from showing
                // through it.
                stickyHeader {
                    Column(
                        modifier = Modifier
                            .background(theme.colors.elevation.background, RectangleShape)
                    ) {
                        if (uiState.isDropDownBoxVisible) {
                            CustomDropdownMenu(
                                modifier = Modifier
                                    .padding(horizontal = 12.dp)
                                    .padding(top = 16.dp, bottom = 12.dp),
                                list = uiState.dropDownItems.map {
                                    // The displayed list is built in the same order as
                                    // `uiState.dropDownItems`, which is what lets `onSelected` map
                                    // the clicked index straight back into that list.
                                    DropDownItem(it.label, it.isChildItem)
                                },
                                selectedTitle = uiState.selectedDropDownItem?.label ?: "",
                                arrowContent = { expanded ->
                                    Icon(
                                        imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                        contentDescription = null
                                    )
                                },
                                onSelected = { index ->
                                    uiEvent(StandingUiEvent.SelectDropDownItem(uiState.dropDownItems[index]))
                                }
                            )
                        }
                        Box(
                            contentAlignment = Alignment.BottomCenter,
                        ) {
                            HorizontalDivider(
                                color = theme.colors.neutral.ui01
                            )
                            // Besides drawing the header, it reports measured column widths
                            // through `columnWidthCallback`, forwarded as
                            // `InitializeLeaderboardBody`. A toggle sends only the column's id.
                            LeaderboardHeaderRowItem(
                                modifier = Modifier,
                                headerData = uiState.headerData,
                                onToggleColumn = { rowData ->
                                    uiEvent(StandingUiEvent.ToggleColumn(rowData.id))
                                },
                                scrollState = horizontalScrollState,
                                columnWidthCallback = { widthList ->
                                    uiEvent(StandingUiEvent.InitializeLeaderboardBody(widthList))
                                }
                            )
                        }
                    }
                }

                // While loading, a single shimmer item replaces all body rows. Its column widths
                // come from `columnWidths` filtered by the header's toggleable columns, so the
                // placeholder lines up with the header.
                if (uiState.showLoader) {
                    // Shimmer placeholder while the standings load
                    item {
                        StandingPlaceholderShimmerEffect(
                            widthList = uiState.columnWidths.getWidthList(
                                uiState.headerData.toggleableColumns
                            ),
                            scrollState = horizontalScrollState
                        )
                    }
                } else {
                    // Row ids serve as lazy keys, and Compose requires these to be unique within
                    // the list. They are also what the visibility check at the end compares with
                    // the user's guid, so the user's row is detected only if its id equals that
                    // guid.
                    items(
                        uiState.bodyRowData,
                        key = { it.id }
                    ) { rowData ->
                        when (rowData) {
                            is LeaderboardBodyItemData.LeaderboardItem -> {
                                Box {
                                    // Disabled rows get a plain `Modifier`, so they render
                                    // normally but ignore taps.
                                    val modifier = if (!rowData.isDisabled) {
                                        Modifier.clickable { uiEvent(StandingUiEvent.ClickLeaderboardItem(rowData)) }
                                    } else Modifier
                                    LeaderboardBodyRowItem(
                                        modifier = modifier,
                                        bodyRowItemData = rowData,
                                        scrollState = horizontalScrollState
                                    )
                                    // Drawn inside the same `Box`, aligned to the bottom, so the
                                    // divider overlays the row's lower edge rather than adding
                                    // height.
                                    HorizontalDivider(
                                        modifier = Modifier.align(Alignment.BottomCenter),
                                        color = theme.colors.neutral.ui01
                                    )
                                }
                            }

                            is LeaderboardBodyItemData.LoaderItem -> {
                                // A hidden loader still takes a keyed slot in the list but draws
                                // nothing.
                                if (!rowData.hide) {
                                    Box(
                                        modifier = Modifier.height(60.dp).fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Shows a spinner while a page is loading; otherwise it
                                        // shows the load-more button.
                                        if (rowData.isLoading) {
                                            CircularProgressIndicator(
                                                modifier = Modifier.size(24.dp),
                                                color = colorResource(R.color.uclfantasy_interaction),
                                                strokeWidth = 2.dp
                                            )
                                        } else {
                                            // The translated text has `{{NumberOfRows}}` replaced
                                            // by `loadMoreCount`, so a count of 50 puts "50" in
                                            // that spot. If the translation has no placeholder,
                                            // `replace` leaves it unchanged.
                                            FantasyTextButton(
                                                text = getTranslation(
                                                    key = "LoadMoreXRows",
                                                    default = "LoadMoreXRows"
                                                ).replace(
                                                    oldValue = "{{NumberOfRows}}",
                                                    newValue = uiState.loadMoreCount.toString()
                                                ),
                                                onClick = {
                                                    uiEvent(StandingUiEvent.LoadMore)
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Pin the user's own row at the bottom while it is scrolled out of view
            if (isSelfItemShouldShow) {
                // Drawn as a sibling of the `LazyColumn` inside a `Box` aligned `BottomCenter`, so
                // it floats over the list's bottom edge. Nothing appears if `myLeaderboardRowData`
                // is null, even when the flag is true.
                uiState.myLeaderboardRowData?.let { myLeaderboardRowData ->
                    val modifier = if (!myLeaderboardRowData.isDisabled) {
                        Modifier.clickable { uiEvent(StandingUiEvent.ClickLeaderboardItem(myLeaderboardRowData)) }
                    } else Modifier
                    LeaderboardBodyRowItem(
                        modifier = modifier,
                        bodyRowItemData = myLeaderboardRowData,
                        scrollState = horizontalScrollState
                    )
                }
            }
        }
        // The remember is keyed on the user guid, so a new guid rebuilds the derived state with
        // the new value captured. `derivedStateOf` reads `layoutInfo` but only notifies readers
        // when the true/false result changes, not on every scroll frame. On first composition no
        // items are laid out yet, so the result starts as false. If the guid is null, no item key
        // matches and the result stays false.
        val isItemWithKeyInView by remember(uiState.user?.guid) {
            val userGuid = uiState.user?.guid
            derivedStateOf {
                lazyListState.layoutInfo.visibleItemsInfo.any { it.key == userGuid }
            }
        }
        // Runs each time visibility flips and stores the inverse. For example, when the user's row
        // scrolls out of view, false becomes true here, which turns on the pinned row and the
        // bottom padding. Because it runs after composition, the change shows up one frame later.
        LaunchedEffect(isItemWithKeyInView) {
            isSelfItemShouldShow = !isItemWithKeyInView
        }
    }
}
