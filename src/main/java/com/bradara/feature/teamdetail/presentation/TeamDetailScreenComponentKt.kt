/*
 * Renders the team detail screen and reports which of its tabs is being viewed. ThemedScreen
 * builds a theme once from the team detail content of the view model's competition. Only while the
 * view model's UI state is a success does it hand the state model to Content. Content lays out a
 * collapsing toolbar scaffold with an expanded media header, a pinned collapsed toolbar and a tab
 * row above a horizontal pager that has one page per tab item. The pager and the state model's
 * selected tab index are kept in step in both directions, the header and collapsed toolbar share
 * the visibility flags for the actions row and its overflow menu, and each composed page sends a
 * screen view through trackTabSelection.
 */
package com.bradara.feature.teamdetail.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.api.competition.models.team.TeamDataModelImpl
import com.bradara.feature.common.components.dialog.favFolTeam.FavFolTeamBottomSheetComponent
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.TeamDetailTab
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabItem
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStateModel
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import com.bradara.feature.header.detail.CollapsedToolbar
import com.bradara.feature.header.detail.HeaderMediaContentSection
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabRow
import com.bradara.feature.teamdetail.components.TeamDetailInfoComponent
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesScreen
import com.bradara.feature.teamdetail.presentation.subscreens.moments.MomentsScreen
import com.bradara.feature.teamdetail.presentation.subscreens.overview.OverviewScreen
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadScreen
import com.bradara.feature.teamdetail.presentation.subscreens.standings.TeamDetailStandingsScreen
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsScreen
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Lays out the screen for one success state. The favourite or follow bottom sheet appears only
 * while the view model's selection is non-null. The key call restarts the sheet for each new
 * selection value, so no state from an earlier sheet carries over. The pager state and the two
 * visibility flags are remembered here because both the toolbar and the pager read them.
 */
@Composable
internal fun Content(
    viewModel: TeamDetailViewModel,
    stateModel: TeamDetailStateModel,
    theme: Theme,
) {
    val selection = viewModel.selectionState.collectAsStateWithLifecycle()
    key(selection.value) {
        selection.value?.let {
            FavFolTeamBottomSheetComponent(
                UefaTheme.colors.elevation.background,
                it
            )
        }
    }

    // The scaffold state is shared by the header, the info section and the collapsed toolbar, so
    // all of them follow the same collapse progress.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    // pageCount is a lambda read on demand, so the page count follows the current tab items.
    // initialPage is used only when the state is first created, and later index changes reach the
    // pager through the effect below.
    val pagerState =
        rememberPagerState(
            initialPage = stateModel.selectedTabIndex,
            pageCount = { stateModel.tabItems.size })

    // Moves the pager whenever the selected index in the state model changes, for instance after
    // an overview link calls selectTab. scrollToPage jumps straight to the page without animating.
    LaunchedEffect(stateModel.selectedTabIndex) {
        pagerState.scrollToPage(stateModel.selectedTabIndex)
    }


    // Report a page change made on the pager back to the view model.
    LaunchedEffect(pagerState.currentPage) {
        // The check keeps the two effects from echoing each other. After the effect above scrolls
        // to the selected index, currentPage equals selectedTabIndex, so no second selectTab is
        // sent. A swipe from page 0 to page 1 while the index is still 0 does call selectTab(1).
        if (stateModel.selectedTabIndex != pagerState.currentPage) {
            viewModel.selectTab(pagerState.currentPage)
        }
    }

    // Both flags are passed as MutableState to the header and the collapsed toolbar, which may
    // write them. The overflow menu starts closed and the actions row starts visible.
    val isOverflowingMenuVisible = remember { mutableStateOf(false) }
    val isActionsRowVisible = remember { mutableStateOf(true) }
    // Whenever the header's actions row becomes visible, the collapsed toolbar's overflow menu is
    // closed. The effect also runs once on first composition, because the flag starts as true.
    LaunchedEffect(isActionsRowVisible.value) {
        if (isActionsRowVisible.value) isOverflowingMenuVisible.value = false
    }

    Box {
        // ExitUntilCollapsed collapses the toolbar as the content scrolls up and expands it again
        // only once the content is back at its top. statusBarHeight is the status bar inset in
        // pixels for the current density. The tab row sits in toolbarBottom, below the collapsing
        // part.
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxSize(),
            state = scaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current),
            toolbarBottom = { TeamDetailTabRow(pagerState, stateModel) },
            toolbar = {
                TeamDetailHeaderContent(stateModel, scaffoldState, isActionsRowVisible)
                TeamDetailCollapsedHeader(
                    scaffoldState,
                    stateModel,
                    viewModel,
                    isActionsRowVisible,
                    isOverflowingMenuVisible
                )
            },
        ) {
            TeamDetailPager(pagerState, stateModel, viewModel, theme)
        }
    }
}

/**
 * The expanded header: the team's media with the team's logo, name and country and the actions
 * row over it.
 */
@Composable
private fun CollapsingToolbarScope.TeamDetailHeaderContent(
    stateModel: TeamDetailStateModel,
    scaffoldState: CollapsingToolbarScaffoldState,
    isActionsRowVisible: MutableState<Boolean>,
) {
    val headerUiModel = stateModel.headerUiModel
    // Passing BottomStart to road for both the collapsed and the expanded state keeps the header
    // anchored at the bottom start of the toolbar while it shrinks.
    Box(modifier = Modifier.road(Alignment.BottomStart, Alignment.BottomStart)) {
        HeaderMediaContentSection(
            scaffoldState = scaffoldState,
            mediaContent = headerUiModel.headerMediaContent,
            infoDetailSection = { TeamDetailInfoComponent(headerUiModel, scaffoldState) },
            inverted = headerUiModel.isLowContrast,
            actions = headerUiModel.actions,
            isActionsRowVisible = isActionsRowVisible,
        )
    }
}

/** The tab row under the header, one tab a visible team detail tab. */
@Composable
private fun CollapsingToolbarScope.TeamDetailTabRow(
    pagerState: PagerState,
    stateModel: TeamDetailStateModel,
) {
    // The tab titles are a new ArrayList copied from the tab items in pager order, so tab n and
    // page n refer to the same item.
    HeaderDetailsTabRow(
        pagerState = pagerState,
        tabTitles = ArrayList(stateModel.tabItems),
    )
}

/**
 * The collapsed toolbar, pinned at the top: the team's name, back, and the header's actions that
 * the actions row no longer shows.
 */
@Composable
private fun CollapsingToolbarScope.TeamDetailCollapsedHeader(
    scaffoldState: CollapsingToolbarScaffoldState,
    stateModel: TeamDetailStateModel,
    viewModel: TeamDetailViewModel,
    isActionsRowVisible: MutableState<Boolean>,
    isOverflowingMenuVisible: MutableState<Boolean>,
) {
    // pin keeps this bar fixed at the top while the header beneath it collapses. It receives the
    // same two flags as the header, so both sides see one shared actions row and menu state.
    CollapsedToolbar(
        modifier = Modifier.pin(),
        toolbarState = scaffoldState.toolbarState,
        title = stateModel.headerUiModel.teamName,
        onBackPressed = { viewModel.navigator.goBack() },
        actions = stateModel.headerUiModel.actions,
        isActionsRowVisible = isActionsRowVisible,
        isOverflowingMenuVisible = isOverflowingMenuVisible,
        inverted = stateModel.headerUiModel.isLowContrast,
        backgroundColor = UefaTheme.colors.elevation.background,
    )
}

/**
 * One page a visible tab. Each shown tab is tracked once it is shown; the overview's links open
 * the squad, matches, statistics and moments tabs.
 */
@Composable
private fun TeamDetailPager(
    pagerState: PagerState,
    stateModel: TeamDetailStateModel,
    viewModel: TeamDetailViewModel,
    theme: Theme,
) {
    // A tab is selected by its place among the visible tabs; a hidden tab selects nothing.
    val openTab: (TeamDetailTab) -> Unit = { tab ->
        stateModel.tabItems.indexOfFirst { it.tab == tab }.takeIf { it >= 0 }?.let(viewModel::selectTab)
    }
    // Pages are indexed like tabItems, and the pager's count is tabItems.size, so pageIndex stays
    // within the list. Example of openTab: with the tabs OVERVIEW, MATCHES and SQUAD, the squad
    // link finds index 2 and calls selectTab(2). The statistics link finds -1 and does nothing.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { pageIndex ->
        val tabItem = stateModel.tabItems[pageIndex]
        // Because this effect is keyed on the tab, tracking runs each time the page enters
        // composition. A page that leaves composition and later returns is tracked again, but
        // nothing is resent while the page stays composed.
        LaunchedEffect(tabItem.tab) {
            trackTabSelection(viewModel, tabItem, stateModel)
        }
        when (tabItem.tab) {
            // All four overview links go through openTab, so a link to a tab the state model does
            // not list is ignored rather than selecting a wrong index.
            TeamDetailTab.OVERVIEW -> OverviewScreen(
                overviewTabData = stateModel.overviewTabData,
                theme = theme,
                openSquadTab = { openTab(TeamDetailTab.SQUAD) },
                openMatchesTab = { openTab(TeamDetailTab.MATCHES) },
                openStatsTab = { openTab(TeamDetailTab.STATISTICS) },
                openMomentsTab = { openTab(TeamDetailTab.MOMENTS) },
            )
            TeamDetailTab.MATCHES -> MatchesScreen(matchesTabData = stateModel.matchesTabData)
            TeamDetailTab.STANDINGS -> TeamDetailStandingsScreen(standingsTabData = stateModel.standingsTabData)
            TeamDetailTab.SQUAD -> SquadScreen(initialData = stateModel.squadTabData)
            TeamDetailTab.STATISTICS -> StatsScreen(statsData = stateModel.statsTabData)
            TeamDetailTab.MOMENTS -> MomentsScreen(theme = theme, momentsTabData = stateModel.momentsTabData)
        }
    }
}

/**
 * Entry composable for the team detail screen. The theme is remembered without keys, so the
 * content lookup and theme creation run only on the first composition. When no content is found, a
 * null allowed theme is passed to findThemeIdentifiers. Any UI state other than success renders
 * nothing inside the theme.
 */
@Composable
fun ThemedScreen(
    teamDetailViewModel: TeamDetailViewModel,
    uiResources: UefaUiResourcesProvider<CoreUiResources>
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, and each
    // new UI state received in that window recomposes the screen.
    val uiState = teamDetailViewModel.uiState.collectAsStateWithLifecycle().value
    val theme = remember {
        val content = teamDetailViewModel.rsRepository.getContent(
            CoreContent.Type.TEAM_DETAIL,
            teamDetailViewModel.competitionId
        )
        teamDetailViewModel.themeProvider.createTheme(
            teamDetailViewModel.themeProvider.identifierProvider.findThemeIdentifiers(content?.allowedTheme)
        )
    }
    provideTheme(theme) {
        when (uiState) {
            is UIState.Success -> Content(
                teamDetailViewModel, uiState.data, theme
            )

            else -> Unit
        }
    }
}

/**
 * Sends one screen tracking event for the given tab. Each tracked branch builds its screen name
 * suffix from the team id and the international name, falling back to the display name when that
 * name is null. It also adds a team bundle and the switcher competition from the core
 * configuration. For a team with id 52 and international name Alpha, the matches suffix is
 * teams/52--Alpha/matches/.
 */
internal suspend fun trackTabSelection(
    viewModel: TeamDetailViewModel,
    item: HeaderDetailsTabItem<TeamDetailTab>,
    stateModel: TeamDetailStateModel,
) {
    // The moments tab falls through to the else branch, and nothing is tracked.
    when (item.tab) {
        // Overview and squad share the inner page sub type current season and differ only in page
        // type and suffix. The overview suffix ends at the team segment, while every other tab
        // appends its own path segment.
        TeamDetailTab.OVERVIEW -> {

            val currentTeam = stateModel.team
            val currentTeamId = currentTeam.id
            val currentTeamName = currentTeam.internationalName ?: currentTeam.displayName

            // The team is first converted with TeamDataModelImpl.fromTeam, and TrackingUtil builds
            // the bundle from that model; the bundle is sent as the extra parameters.
            val bundle = TrackingUtil.createTeamBundle(TeamDataModelImpl.fromTeam(currentTeam))
            GlobalTrackerHelper.trackScreen(
                ScreenTrackingDefinition(
                    pageType = "team",
                    innerPageSubType = "current season",
                    contentSection2 = "teams",
                    screenNameSuffix = "teams/${currentTeamId}--${currentTeamName}/",
                    competition = UefaCoreConfiguration.getInstance().switcherCompetition,
                    extraParameters = bundle
                ), viewModel.trackingConfig
            )

        }

        TeamDetailTab.MATCHES -> {

            val currentTeam = stateModel.team
            val currentTeamId = currentTeam.id
            val currentTeamName = currentTeam.internationalName ?: currentTeam.displayName

            val bundle = TrackingUtil.createTeamBundle(TeamDataModelImpl.fromTeam(stateModel.team))
            GlobalTrackerHelper.trackScreen(
                ScreenTrackingDefinition(
                    pageType = "match listing",
                    innerPageSubType = "calendar by team",
                    contentSection2 = "teams",
                    screenNameSuffix = "teams/${currentTeamId}--${currentTeamName}/matches/",
                    competition = UefaCoreConfiguration.getInstance().switcherCompetition,
                    extraParameters = bundle
                ), viewModel.trackingConfig
            )
        }

        TeamDetailTab.STANDINGS -> {

            val currentTeam = stateModel.team
            val currentTeamId = currentTeam.id
            val currentTeamName = currentTeam.internationalName ?: currentTeam.displayName
            // The standings sub type depends on the competition. It is league table when
            // isRankingDisplayed returns true for the view model's competition id, and group
            // standings otherwise.
            val isTeamPartOfLeagueCompetition =
                viewModel.rsRepository.isRankingDisplayed(viewModel.competitionId)
            val trackerScreen = if (isTeamPartOfLeagueCompetition) {
                "league table"
            } else {
                "group standings"
            }

            val bundle = TrackingUtil.createTeamBundle(TeamDataModelImpl.fromTeam(currentTeam))
            GlobalTrackerHelper.trackScreen(
                ScreenTrackingDefinition(
                    pageType = "standings",
                    innerPageSubType = trackerScreen,
                    contentSection2 = "teams",
                    screenNameSuffix = "teams/${currentTeamId}--${currentTeamName}/standings/",
                    competition = UefaCoreConfiguration.getInstance().switcherCompetition,
                    extraParameters = bundle
                ), viewModel.trackingConfig
            )
        }

        TeamDetailTab.SQUAD -> {

            val currentTeam = stateModel.team
            val currentTeamId = currentTeam.id
            val currentTeamName = currentTeam.internationalName ?: currentTeam.displayName

            val bundle = TrackingUtil.createTeamBundle(TeamDataModelImpl.fromTeam(currentTeam))
            GlobalTrackerHelper.trackScreen(
                ScreenTrackingDefinition(
                    pageType = "squad",
                    innerPageSubType = "current season",
                    contentSection2 = "teams",
                    screenNameSuffix = "teams/${currentTeamId}--${currentTeamName}/squad/",
                    competition = UefaCoreConfiguration.getInstance().switcherCompetition,
                    extraParameters = bundle
                ), viewModel.trackingConfig
            )
        }

        TeamDetailTab.STATISTICS -> {
            val currentTeam = stateModel.team
            val currentTeamId = currentTeam.id
            val currentTeamName = currentTeam.internationalName ?: currentTeam.displayName

            val bundle = TrackingUtil.createTeamBundle(TeamDataModelImpl.fromTeam(currentTeam))
            // Every tracked branch sends contentSection2 as teams and passes the view model's
            // tracking config alongside the definition.
            GlobalTrackerHelper.trackScreen(
                ScreenTrackingDefinition(
                    pageType = "stats",
                    innerPageSubType = "team stats",
                    contentSection2 = "teams",
                    screenNameSuffix = "teams/${currentTeamId}--${currentTeamName}/statistics/",
                    competition = UefaCoreConfiguration.getInstance().switcherCompetition,
                    extraParameters = bundle
                ), viewModel.trackingConfig
            )
        }

        else -> Unit
    }
}
