/*
 * Renders the leagues home screen as a collapsing-header scaffold. The body is driven entirely by
 * a LeagueHomeUiState, and user actions flow back as LeagueHomeUiEvent values through one uiEvent
 * callback. The state's showLoader flag cross-fades between a shimmer skeleton and a lazy list.
 * Each entry of leagueUiItems is matched by its LeagueUiItem subtype to a card composable, whose
 * clicks become events carrying the league object they concern. Pull-to-refresh sends
 * InvokePullToRefresh and shows isRefreshing, and isRejoinReactivateLoading lays a touch-blocking
 * overlay over the content, while navigation and overflow-menu actions go to their own callbacks
 * instead of uiEvent.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.shimmerBrush
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.GoogleAd
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.PresentedBySponsor
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.ActionIconButton
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.CollapsingAppBarWithBackgroundImage
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Holds no screen data of its own: everything shown comes from data, and the only local state is
 * whether the overflow menu is open. isEot has no default, so every caller must pass it. Both
 * opt-ins are needed because the screen mixes the material3 Scaffold and DropdownMenu with the
 * older material pull-refresh API and DropdownMenuItem.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun LeagueHome(
    data: LeagueHomeUiState = LeagueHomeUiState(),
    isEot: Boolean,
    uiEvent: (LeagueHomeUiEvent) -> Unit = { },
    onBackPressed: () -> Unit = { },
    onArrowClick: () -> Unit = { },
    onDropDownItemClicked: (item: MenuItemEnum) -> Unit = { },
) {
    // Remembered so the menu's open flag survives recomposition. The more icon sets it to true,
    // and both dismissal and any item click set it back to false.
    val showPopup = remember { mutableStateOf(false) }
    // One remembered source is handed to the overlay's clickable together with indication = null,
    // so taps on the overlay draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The header collapses as the list scrolls up and expands again only when the list returns to
    // its top. The same object goes to the app bar and to the list's nestedScroll; if the two used
    // different instances, the header would not follow the list.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // refreshing is read straight from data, and nothing in this composable clears it. The
    // indicator therefore spins until whoever owns the state sets isRefreshing back to false after
    // handling InvokePullToRefresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = data.isRefreshing,
        onRefresh = { uiEvent(LeagueHomeUiEvent.InvokePullToRefresh) }
    )

    // Only the top value of innerPadding is used below, so the body starts under the app bar.
    // Spacing at the bottom comes from the list's own contentPadding instead.
    Scaffold(
        topBar = {
            CollapsingAppBarWithBackgroundImage(
                title = getTranslation("leagues", "Leagues"),
                backgroundImage = rememberSafeAsyncImagePainter(R.drawable.uclfantasy_bg_appbar_common_header),
                scrollBehavior = scrollBehavior,
                windowInsets = WindowInsets(top = LocalFantasyWindowInset.current.top),
                navigationIcon = {
                    if (FantasyCalmeTraConstant.isGHHost()) {
                        // When the host check is true the navigation slot shows a menu icon wired
                        // to onBackPressed. Otherwise it shows a back arrow wired to onArrowClick,
                        // so only one of the two callbacks is reachable for a given host.
                        ActionIconButton(imageVector = Icons.Filled.Menu, onClick = { onBackPressed() })
                    } else {
                        ActionIconButton(
                            painter = painterResource(id = R.drawable.uclfantasy_ic_back_arrow),
                            onClick = { onArrowClick() }
                        )
                    }
                },
                actions = {
                    ActionIconButton(
                        painter = painterResource(id = R.drawable.uclfantasy_ic_baseline_more_vert_24_white),
                        onClick = { showPopup.value = true }
                    )

                    DropdownMenu(
                        expanded = showPopup.value,
                        onDismissRequest = { showPopup.value = false  },
                        modifier = Modifier.fillMaxWidth(0.5f),
                        offset = DpOffset(8.dp, 0.dp),
                        containerColor = colorResource(id = R.color.uclfantasy_white)
                    ) {
                        // One row per entry in data.menuItems. An entry whose data is null still
                        // closes the menu on click but calls nothing, since let skips a null.
                        data.menuItems.forEach { item ->
                            DropdownMenuItem(
                                onClick = {
                                    item.data?.let(onDropDownItemClicked)
                                    showPopup.value = false
                                }
                            ) {
                                // The text fills the row and is padded vertically by 12dp, which
                                // gives each entry a taller, full-width row.
                                Text(
                                    modifier = Modifier
                                        .padding(vertical = 12.dp)
                                        .fillMaxWidth(),
                                    text = item.label,
                                    color = colorResource(id = R.color.uclfantasy_text01_on_light),
                                    textAlign = TextAlign.Left,
                                    style = uclTheme.typography.MB
                                )
                            }
                        }
                    }
                }
            )
        },
        containerColor = colorResource(R.color.uclfantasy_background),
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // This block and the next have opposite visibility, so flipping showLoader fades one
            // out while the other fades in. Box stacks both at TopStart, so they overlap while the
            // animation runs.
            AnimatedVisibility(
                visible = data.showLoader,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                LeaguesHomePlaceholderShimmer()
            }

            // The list exists only inside this block, and AnimatedVisibility drops its content
            // after the exit fade. Its scroll position is therefore lost each time showLoader
            // turns true and then false again.
            AnimatedVisibility(
                visible = data.showLoader.not(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // nestedScroll passes the list's scroll deltas to the collapsing header. Items are
                // spaced 16dp apart, and the last one keeps 24dp of room at the bottom.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(scrollBehavior.nestedScrollConnection),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    contentPadding = PaddingValues(bottom = 24.dp)
                ){
                    // No key is given, so items are tracked by position, and inserting or removing
                    // an entry shifts remembered state onto its neighbours. A subtype with no
                    // branch below simply renders nothing.
                    items(data.leagueUiItems) { leagueItem ->
                        when (leagueItem) {

                            is LeagueUiItem.SponsorBanner -> {
                                // The click event carries no payload, so the sponsor drawn here is
                                // not part of what the handler receives.
                                PresentedBySponsor(
                                    sponsor = leagueItem.sponsor,
                                    onClick = {
                                        uiEvent(LeagueHomeUiEvent.SponsorBannerClick)
                                    }
                                )
                            }

                            is LeagueUiItem.AdBanner -> {
                                // Centres the ad across the full width. The 8dp vertical padding
                                // adds to the list's 16dp item spacing.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 8.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Only the ad unit id from the item is passed on; the ad view
                                    // itself is built inside GoogleAd.
                                    GoogleAd(adUnitId = leagueItem.adUnitId)
                                }
                            }

                            is LeagueUiItem.ClubList -> {
                                // Closing joins the neutral club league (favourite team "0"); joining
                                // forwards the chosen club's id.
                                JoinClubCard(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    clubList = leagueItem,
                                    onCloseClick = {
                                        uiEvent(LeagueHomeUiEvent.JoinNeutralClubLeague)
                                    },
                                    onJoinClick = {
                                        uiEvent(LeagueHomeUiEvent.JoinFavClubLeague(it))
                                    }
                                )
                            }

                            is LeagueUiItem.CompeteAgainstFriend -> {
                                // This card sends the same create and join events as the
                                // CreateOrJoinPrivateLeague branch. The two item types differ only
                                // in which card is drawn.
                                CompeteAgainstYourFriendCard(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    createLeagueClick = {
                                        uiEvent(LeagueHomeUiEvent.CreateLeagueButtonClick)
                                    },
                                    joinLeagueClick = {
                                        uiEvent(LeagueHomeUiEvent.JoinLeagueButtonClick)
                                    }
                                )
                            }

                            is LeagueUiItem.CreateOrJoinPrivateLeague -> {
                                // Shares both events with CompeteAgainstFriend, so the handler
                                // cannot tell which of the two cards was tapped.
                                CreateOrJoinCard(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    createLeagueClick = {
                                        uiEvent(LeagueHomeUiEvent.CreateLeagueButtonClick)
                                    },
                                    joinLeagueClick = {
                                        uiEvent(LeagueHomeUiEvent.JoinLeagueButtonClick)
                                    }
                                )
                            }

                            is LeagueUiItem.Header -> {
                                // The section title gets 12dp of top padding on top of the list
                                // spacing, which separates it more from the entry above than from
                                // the entries below.
                                Text(
                                    leagueItem.title,
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .padding(top = 12.dp),
                                    style = uclTheme.typography.XLB.copy(color = uclTheme.colors.neutral.text01)
                                )
                            }

                            is LeagueUiItem.LeagueNoMember -> {
                                // Settings, share/invite and the card itself act on the league.
                                NoMemberCard(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    leagueNoMember = leagueItem,
                                    onSettingsClick = {
                                        uiEvent(LeagueHomeUiEvent.LeagueSettingButtonClick(leagueItem.league))
                                    },
                                    onShareClick = {
                                        uiEvent(LeagueHomeUiEvent.InviteFriendClick(leagueItem.league))
                                    },
                                    onInviteClick = {
                                        uiEvent(LeagueHomeUiEvent.InviteFriendClick(leagueItem.league))
                                    },
                                    onCardClick = {
                                        uiEvent(LeagueHomeUiEvent.ViewPrivateLeagueClick(leagueItem.league))
                                    }
                                )
                            }

                            is LeagueUiItem.MoreThan3Leagues -> {
                                // All leagues in this item are composed eagerly inside one list
                                // entry, not lazily one by one, and are spaced 12dp apart.
                                Column(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                    // Invite and open both send the wrapped privateLeagueItem, not
                                    // the card's own data object.
                                    leagueItem.leagues.forEach { privateLeague ->
                                        PrivateLeagueCard(
                                            data = privateLeague,
                                            onInviteClick = {
                                                uiEvent(LeagueHomeUiEvent.InviteFriendClick(privateLeague.privateLeagueItem))
                                            },
                                            onClick = {
                                                uiEvent(LeagueHomeUiEvent.ViewPrivateLeagueClick(privateLeague.privateLeagueItem))
                                            }
                                        )
                                    }
                                }
                            }

                            is LeagueUiItem.PrivateLeague ->{
                                // The isEot flag from the caller is passed straight through: the
                                // invite button shows only before the end of the tournament.
                                PrivateLeagueWithMemberListCard(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    isJoined = isEot,
                                    privateLeague = leagueItem,
                                    inviteFriendClick = {
                                        uiEvent(LeagueHomeUiEvent.InviteFriendClick(leagueItem.leagueItem))
                                    },
                                    onCardClick = {
                                        uiEvent(LeagueHomeUiEvent.ViewPrivateLeagueClick(leagueItem.leagueItem))
                                    }
                                )
                            }

                            is LeagueUiItem.PublicLeague -> {
                                // Public leagues also render as one eager Column per list entry.
                                Column(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                    // leagues may be null. Null gives an empty Column, which still
                                    // occupies a list slot and therefore still gets 16dp of
                                    // spacing around it.
                                    leagueItem.leagues?.forEach {
                                        // Inside onClick, it still refers to the forEach element,
                                        // so each card opens its own publicLeagueItem.
                                        PublicLeagueCard(
                                            data = it,
                                            onClick = { uiEvent(LeagueHomeUiEvent.ViewPublicLeagueClick(it.publicLeagueItem)) }
                                        )
                                    }
                                }
                            }

                            is LeagueUiItem.ReactivateOrRejoinLeague -> {
                                // All four actions send the same privateLeagueItem and differ only
                                // in the event type. The card decides which of the buttons appear.
                                LeagueRejoinReactivateCard(
                                    reactivateOrRejoinLeague = leagueItem,
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    ignoreClick = {
                                        uiEvent(LeagueHomeUiEvent.IgnorePreviousLeague(leagueItem.privateLeagueItem))
                                    },
                                    deleteClick = {
                                        uiEvent(LeagueHomeUiEvent.DeletePreviousLeague(leagueItem.privateLeagueItem))
                                    },
                                    reactivateClick = {
                                        uiEvent(LeagueHomeUiEvent.ReactivatePreviousLeague(leagueItem.privateLeagueItem))
                                    },
                                    rejoinClick = {
                                        uiEvent(LeagueHomeUiEvent.RejoinPreviousLeague(leagueItem.privateLeagueItem))
                                    }
                                )
                            }
                        }
                    }
                }
            }

            // League Pull to Refresh
            PullRefreshIndicator(
                refreshing = data.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = Color.White,
                contentColor = Color.Black
            )

            /*Refresh loader after rejoin/reactivate
           * clickable modifier is used to disable the touch*/
            if (data.isRejoinReactivateLoading) {
                // Declared last in the Box, so it draws above the list and the refresh indicator.
                // The 0x99 alpha dims them, and fillMaxSize covers the whole content area below
                // the app bar.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x99000000))
                    .clickable(interactionSource, indication = null, onClick = {})) {
                    // A 35dp spinner, centred in the overlay, shows while
                    // isRejoinReactivateLoading stays true.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(35.dp)
                            .align(Alignment.Center),
                        color = Color(0xFF00EEFF)
                    )
                }
            }
        }
    }
}

/**
 * A fixed skeleton that does not read any state. From top to bottom it shows a short title bar,
 * one tall block, three rows, a second title bar and two more rows, eight shimmer blocks in all.
 * Each block calls shimmerBrush() separately.
 */
@Composable
fun LeaguesHomePlaceholderShimmer() {
    // One shape is shared by every block so that all of them have the same 6dp corners.
    val rounded = RoundedCornerShape(6.dp)

    // alpha 0.7 dims the whole skeleton. Blocks sit 24dp apart, which is wider than the list's
    // 16dp spacing.
    Column(
        modifier = Modifier
            .alpha(0.7f)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // A zero-size child: because spacedBy inserts a gap between every pair of children, it
        // puts 24dp of space above the first bar. The matching spacer at the end does the same
        // below the last one.
        Spacer(Modifier.padding(0.dp))
        // 60% width and 30dp tall, shaped like a section title line.
        Spacer(
            Modifier
                .fillMaxWidth(0.6f)
                .height(30.dp)
                .background(shimmerBrush(), rounded)
        )

        // The tallest block, 140dp across the full width.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(140.dp)
                .background(shimmerBrush(), rounded)
        )

        // The first of three full-width 80dp rows under the first title bar.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(shimmerBrush(), rounded)
        )
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(shimmerBrush(), rounded)
        )
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(shimmerBrush(), rounded)
        )

        // The second title bar repeats the size of the first.
        Spacer(
            Modifier
                .fillMaxWidth(0.6f)
                .height(30.dp)
                .background(shimmerBrush(), rounded)
        )

        // Two more 80dp rows follow the second title bar.
        repeat(2) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(shimmerBrush(), rounded)
            )
        }
        // The trailing zero-size spacer adds 24dp below the last row through spacedBy.
        Spacer(Modifier.padding(0.dp))
    }
}

/**
 * Preview of the full screen.
 */
@Preview
@Composable
fun PreviewLeagueHome() {
    // showLoader = false selects the list branch instead of the shimmer, and isEot is passed as
    // false. All callbacks keep their empty defaults, so taps in the preview do nothing.
    LeagueHome(LeagueHomeUiState(showLoader = false), false)
}

/**
 * Preview of the skeleton on its own, without the scaffold or app bar.
 */
@Preview
@Composable
fun PreviewLeaguesHomePlaceholderShimmer() {
    LeaguesHomePlaceholderShimmer()
}
