/*
 * Builds the league dashboard screen. It is a Scaffold with a collapsing app bar that shows the
 * league name, the invite and settings actions and a member subtitle. Below the bar, the body
 * cross-fades between a shimmer placeholder and a LazyColumn of content, depending on isLoading.
 * The list shows either the invite-friend panel or, when showInviteUi is false, one item per entry
 * of cardOrder, and each item appears only if its data is present. Every user action is sent out
 * through onEvent or onShareGraphicUiEvent, so the screen keeps no state of its own apart from
 * scroll state. The previews feed in sample state built from MEMBER_ITEM and the stats dummy data.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueDetailCardType
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.calmetra.uclfantasy.framework.ui.ManagerOfTheMatchDay
import com.bradara.calmetra.uclfantasy.framework.ui.StandingPageNote
import com.bradara.calmetra.uclfantasy.framework.ui.common.InviteFriendComposeTheme
import com.bradara.calmetra.uclfantasy.framework.ui.common.InviteThemeLocalProvider
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalAdUnitId
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalSponsorInfo
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalTrackScreenParams
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalTracking
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDp
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStats
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMatchDayStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.MD_PLAYER_STATS_CARD_DATA
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.TEAM_MD_LEAGUE_STATS_CARD_DATA
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.OverallLeagueStats
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.OverallLeagueStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.MatchDayRecordCardDummyData
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.TopPerformerStatsCardDummyData
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.standing.StandingCard
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriend
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewJoineeMessageCard
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.shimmerBrush
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.GoogleAd
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.PresentedBySponsor
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.ActionIconButton
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.BackButton
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.CollapsingAppBarWithBackgroundImage
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.uclfantasy.R

/**
 * A template member with blank strings and a neutral trend. The preview below copies it and
 * changes only guid and teamName to build sample standings rows.
 */
val MEMBER_ITEM = MemberUiItem(
    guid = "",
    rank = "",
    trend = TrendEnum.NEUTRAL,
    userName = "",
    teamName = "",
    mdPts = "",
    totPts = "",
    isSelf = false,
    isDisabled = false
)

/**
 * Draws the whole dashboard from uiStates. isEliminated hides both the app-bar invite icon and the
 * invite link inside the standings card. onSyncClick is wired only to the back button.
 * Share-graphic state and events are passed straight to InviteYourFriend.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeagueDashboard(
    uiStates: LeagueDashboardUiState = LeagueDashboardUiState(),
    isEliminated: Boolean,
    onEvent: (LeagueDashboardUiEvent) -> Unit = {},
    onSyncClick: () -> Unit = {},
    shareGraphicUiState: LeagueShareGraphicContract.State,
    onShareGraphicUiEvent: (LeagueShareGraphicContract.Event) -> Unit = {}
) {
    // The composition locals are read once per composition. tracking is nullable, so each
    // analytics call is skipped when it is null. A null sponsor or a null adUnit drops the
    // matching list item.
    val tracking = LocalTracking.current;
    val trackScreenParams = LocalTrackScreenParams.current;
    val sponsor = LocalSponsorInfo.current
    val adUnit = LocalAdUnitId.current

    // The same scroll behaviour goes to the app bar and to the LazyColumn's nestedScroll. This
    // lets scrolling the list collapse the bar until it is fully collapsed. Remembering the
    // TopAppBarState keeps the collapse offset across recompositions.
    val topAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    Scaffold(
        topBar = {
            CollapsingAppBarWithBackgroundImage(
                title = uiStates.bundle?.leagueName ?: "-",
                backgroundImage = rememberSafeAsyncImagePainter(model = R.drawable.uclfantasy_bg_appbar_common_header),
                scrollBehavior = topAppBarScrollBehavior,
                windowInsets = WindowInsets(top = LocalFantasyWindowInset.current.top),
                navigationIcon = { BackButton(onSyncClick) },
                actions = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                    ) {
                        // The invite icon appears only when the invite panel is not already in the
                        // list and the user is not eliminated. For example, showInviteUi = true
                        // hides the icon even if isEliminated is false.
                        if (uiStates.showInviteUi.not() && isEliminated.not()) {
                            ActionIconButton(
                                painter = painterResource(R.drawable.uclfantasy_ic_gaming_league_invite),
                                onClick = {
                                    onEvent(LeagueDashboardUiEvent.InviteButtonClick)
                                },
                            )
                        }
                        // The settings button is always shown. When tracking is present, the
                        // tracking event fires before LeagueSettingButtonClickUi is sent.
                        ActionIconButton(
                            painter = painterResource(R.drawable.uclfantasy_ic_gaming_league_setting),
                            onClick = {
                                tracking?.event("Invite Users - Icon", EventName.League, false, trackScreenParams)
                                onEvent(LeagueDashboardUiEvent.LeagueSettingButtonClickUi)
                            },
                        )
                    }
                },
                bottomContent = {
                    if (uiStates.subTitleMembersInfo.isNotEmpty()) {
                        // translationY shifts only the drawing up by 8 pixels, not the layout. The
                        // 16dp spacer below is therefore still measured from the text's unshifted
                        // position.
                        Text(
                            uiStates.subTitleMembersInfo,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .graphicsLayer { translationY = -8f },
                            style = theme.typography.MM.copy(
                                color = theme.colors.neutral.text02
                            )
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            )
        },
        containerColor = theme.colors.elevation.background
    ) { contentPadding ->
        AnimatedVisibility(
            uiStates.isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Both AnimatedVisibility blocks depend on opposite values of isLoading. While the
            // flag changes, the shimmer fades out and the list fades in at the same moment,
            // briefly overlapping. The shimmer is drawn at 70% opacity.
            LeagueDashboardShimmer(modifier = Modifier
                .alpha(0.7f)
                .padding(contentPadding))
        }
        AnimatedVisibility(
            uiStates.isLoading.not(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The bottom content padding is the window's bottom inset plus 24dp, so the last card
            // clears the system bar. Items are spaced 12dp apart in invite mode and 24dp apart
            // otherwise.
            LazyColumn(
                modifier = Modifier
                    .padding(contentPadding)
                    .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                contentPadding = PaddingValues(bottom = LocalFantasyWindowInset.current.bottom.toDp.dp + 24.dp),
                verticalArrangement = if (uiStates.showInviteUi) Arrangement.spacedBy(12.dp) else Arrangement.spacedBy(
                    24.dp
                ),
            ) {
                // This sponsor item is the first item in the list.
                if (sponsor != null) {
                    item {
                        Column(verticalArrangement = Arrangement.Top) {
                            PresentedBySponsor(sponsor, onClick = {
                                onEvent(LeagueDashboardUiEvent.SponsorBannerClick)
                            })
                            // The new-joinee card sits inside the sponsor item. It therefore
                            // appears only when a sponsor is present, showInviteUi is true and
                            // newJoineeMessageCardData is non-null.
                            if (uiStates.showInviteUi)
                                uiStates.newJoineeMessageCardData?.let { cardData ->
                                    NewJoineeMessageCard(newJoineeMessageCardData = cardData) {
                                        onEvent(LeagueDashboardUiEvent.ManagerAddedDisclosureClick)
                                    }
                                }
                        }
                    }
                }
                // The invite panel and the card list are mutually exclusive. In invite mode, none
                // of the cardOrder cards are emitted.
                if (uiStates.showInviteUi) {
                    item {
                        // Builds the invite theme from the app theme, passed by position: four
                        // text colours, two elevation colours, a true flag and the interaction
                        // colour.
                        InviteThemeLocalProvider(
                            theme = InviteFriendComposeTheme(
                                theme.colors.neutral.text01,
                                theme.colors.neutral.text01,
                                theme.colors.neutral.text02,
                                theme.colors.neutral.text01,
                                theme.colors.elevation.background,
                                theme.colors.elevation.elevation01,
                                true,
                                theme.colors.base.interaction
                            )
                        ) {
                            // Each nullable bundle field falls back to an empty string. If the
                            // bundle itself is null, an all-empty InviteYourFriendData is used
                            // instead, so InviteYourFriend always gets a value. The close button
                            // is turned off here.
                            InviteYourFriend(
                                (uiStates.bundle?.let {
                                    InviteYourFriendData(
                                        leagueId = it.leagueId ?: "",
                                        leagueName = it.leagueName ?: "",
                                        leagueCode = it.leagueCode ?: "",
                                        leagueLink = it.leagueShareLoad ?: "",
                                    )
                                }
                                    ?: InviteYourFriendData(
                                        leagueId = "",
                                        leagueName = "",
                                        leagueCode = "",
                                        leagueLink = "",
                                    )),
                                shareGraphicState = shareGraphicUiState,
                                shareGraphicEvent = onShareGraphicUiEvent,
                                shouldShowCloseButton = false,
                            )
                        }
                    }
                } else {
                    // cardOrder sets both which cards appear and their order. Each entry emits at
                    // most one item, and only when that card's data is present. An empty list
                    // emits no cards. A card type listed twice is emitted twice, and a type
                    // missing from the list is never shown.
                    uiStates.cardOrder.forEach { cardType ->
                        when (cardType) {
                            // The live note item is added only when noteText is non-null. Its
                            // value is passed to StandingPageNote with 16dp side padding.
                            PrivateLeagueDetailCardType.LIVE_NOTE_CARD -> {
                                uiStates.noteText?.let {
                                    item {
                                        StandingPageNote(
                                            Modifier.padding(horizontal = 16.dp),
                                            it
                                        )
                                    }
                                }
                            }

                            // The manager-of-the-matchday click sends the same
                            // StandingMemberItemClick event as a standings row, carrying whatever
                            // value the card passes to its callback.
                            PrivateLeagueDetailCardType.MD_MANAGER_CARD -> {
                                if (uiStates.managerOfTheDayUiModel != null) {
                                    item {
                                        ManagerOfTheMatchDay(
                                            Modifier.padding(horizontal = 16.dp),
                                            uiStates.managerOfTheDayUiModel,
                                            onClick = {
                                                onEvent(LeagueDashboardUiEvent.StandingMemberItemClick(it))
                                            }
                                        )
                                    }

                                }
                            }

                            // The standings card is skipped when standings5RelativeUsers is empty.
                            // It receives currentAvailableLeaderboardMdId as its matchday label.
                            PrivateLeagueDetailCardType.STANDINGS_CARD -> {
                                if (uiStates.standings5RelativeUsers.isNotEmpty()) {
                                    item {
                                        // inviteHidden mirrors isEliminated. The text-link invite
                                        // logs its own tracking label and then sends the same
                                        // InviteButtonClick as the app-bar icon.
                                        StandingCard(
                                            matchday = uiStates.currentAvailableLeaderboardMdId,
                                            standingItems = uiStates.standings5RelativeUsers,
                                            inviteHidden = isEliminated,
                                            onItemClick = {
                                                onEvent(LeagueDashboardUiEvent.StandingMemberItemClick(it))
                                            },
                                            onViewLeagueClick = { onEvent(LeagueDashboardUiEvent.ViewFullStandingClick) },
                                            onInviteClick = {
                                                tracking?.event("Invite Users - Text Link", EventName.League, false, trackScreenParams)
                                                onEvent(LeagueDashboardUiEvent.InviteButtonClick)
                                            }
                                        )
                                    }
                                }
                            }

                            // The ad item is added only when LocalAdUnitId provides a unit id.
                            PrivateLeagueDetailCardType.AD_BANNER -> {
                                adUnit?.let {
                                    item {
                                        GoogleAd(adUnitId = it)
                                    }
                                }
                            }

                            // Inside the matchday stats section, a card tap becomes
                            // MdStatsViewAllClick for that card, and a player action becomes
                            // PlayerItemClick with the given id.
                            PrivateLeagueDetailCardType.MD_STAT_CARDS -> {
                                uiStates.mdStatsUiModel?.let {
                                    item {
                                        LeagueMDStats(
                                            uiModel = it,
                                            onCardClick = { card ->
                                                onEvent(
                                                    LeagueDashboardUiEvent.MdStatsViewAllClick(
                                                        card
                                                    )
                                                )
                                            },
                                            onAction = { id -> onEvent(LeagueDashboardUiEvent.PlayerItemClick(id)) }
                                        )
                                    }
                                }
                            }

                            // The overall stats item appears only when overallLeagueStatsUiModel
                            // is non-null. Its top-manager callback is forwarded as
                            // OverallTopManagerCardClick.
                            PrivateLeagueDetailCardType.OVERALL_STAT_CARDS -> {
                                uiStates.overallLeagueStatsUiModel?.let {
                                    item {
                                        OverallLeagueStats(uiModel = it) { currentUserInfo ->
                                            onEvent(LeagueDashboardUiEvent.OverallTopManagerCardClick(currentUserInfo))
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws grey placeholder blocks laid out like the loaded dashboard. From the top: an 80dp banner,
 * then a section header with a 250dp card, then two horizontally scrolling rows of two 320dp-wide
 * cards, 250dp and 150dp tall. The column scrolls on its own because it is not inside the
 * LazyColumn.
 */
@Composable
fun LeagueDashboardShimmer(modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(10.dp)

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // The 12dp spacers at the start and end stack with the 24dp arrangement spacing, so the
        // first block sits 36dp below the top.
        Spacer(modifier = Modifier.height(12.dp))
        // Padding comes before background, so the shimmer is drawn inset 16dp on each side rather
        // than edge to edge.
        Box(
            Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(horizontal = 16.dp)
                .background(shimmerBrush(), shape)
        )
        Column {
            // The header bar is sized to 140dp and then padded by 16dp on each side before the
            // background is drawn. The visible shimmer is therefore 140 − 32 = 108dp wide,
            // starting 16dp from the left edge.
            Box(
                Modifier
                    .height(30.dp)
                    .width(140.dp)
                    .padding(horizontal = 16.dp)
                    .background(
                        shimmerBrush(),
                    )
            )
            Spacer(modifier = Modifier.height(12.dp))
            Box(
                Modifier
                    .height(250.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(shimmerBrush(), shape)
            )
        }
        Column {
            Box(
                Modifier
                    .height(30.dp)
                    .width(140.dp)
                    .padding(horizontal = 16.dp)
                    .background(
                        shimmerBrush(),
                    )
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row {
                // The 16dp spacers sit outside the scrolling row. The first and last cards line up
                // with the other blocks, while the scroll viewport stays between the spacers.
                Spacer(modifier = Modifier.width(16.dp))
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // (0..1).count() is 2, so two 250dp-tall placeholder cards are drawn.
                    repeat((0..1).count()) {
                        Box(
                            Modifier
                                .width(320.dp)
                                .height(250.dp)
                                .background(shimmerBrush(), shape)
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
        Column {
            Box(
                Modifier
                    .height(30.dp)
                    .width(140.dp)
                    .padding(horizontal = 16.dp)
                    .background(
                        shimmerBrush(),
                    )
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row {
                Spacer(modifier = Modifier.width(16.dp))
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // This row also draws two cards, but each is 150dp tall, matching the shorter
                    // cards of the last section.
                    repeat((0..1).count()) {
                        Box(
                            Modifier
                                .width(320.dp)
                                .height(150.dp)
                                .background(shimmerBrush(), shape)
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Previews the full dashboard with every card type in enum order, since cardOrder is
 * PrivateLeagueDetailCardType.entries. It uses a 15-member standings list and dummy stat cards.
 */
@Preview
@Composable
fun PreviewLeagueDashboard() {
    val leagueInfoBundle = LeagueInfoBundle(
        leagueId = "",
        leagueName = "Champions!",
        members = 15,
        memberNotation = "",
        publicLeagueType = PublicLeaderboardType.CLUB,
        leagueCode = "",
    )

    // Sample state: isEliminated is false, so the invite icon and invite link stay visible. All
    // callbacks are no-ops, and the share graphic state is built with three false flags.
    LeagueDashboard(
        uiStates = LeagueDashboardUiState(
            bundle = leagueInfoBundle,
            subTitleMembersInfo = "1 member",
            standings5RelativeUsers = (1..15).mapIndexed { idx, _ ->
                MEMBER_ITEM.copy(
                    guid = (idx + 1).toString(),
                    teamName = "Final${idx + 1}"
                )
            }.takeMemberUiItemsForDashboardStanding(myGuid = "13", limit = 5),
            mdStatsUiModel = LeagueMatchDayStatsUiModel(
                title = "Matchday 6 stats",
                cardUiModels = listOf(
                    MD_PLAYER_STATS_CARD_DATA,
                    MD_PLAYER_STATS_CARD_DATA,
                    TEAM_MD_LEAGUE_STATS_CARD_DATA
                )
            ),
            overallLeagueStatsUiModel = OverallLeagueStatsUiModel(
                "Overall stats",
                cards = listOf(
                    TopPerformerStatsCardDummyData,
                    MatchDayRecordCardDummyData
                )
            ),
            cardOrder = PrivateLeagueDetailCardType.entries
        ),
        isEliminated = false,
        onEvent = {},
        onSyncClick = {},
        shareGraphicUiState = LeagueShareGraphicContract.State(false, false, false),
        onShareGraphicUiEvent = {}
    )
}

/**
 * Shows the placeholder alone, filling the preview surface.
 */
@Preview
@Composable
fun PreviewLeagueDashboardShimmer(){
    LeagueDashboardShimmer(Modifier.fillMaxSize())
}
