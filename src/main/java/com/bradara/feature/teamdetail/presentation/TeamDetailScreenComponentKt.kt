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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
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
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Lays out the team detail screen: the favourite/follow bottom sheet, and the collapsing toolbar
 * with its header, tab row and pager. The pager and the view model's selected tab are kept in step
 * in both directions.
 */
@Composable
internal fun Content(
    viewModel: TeamDetailViewModel,
    stateModel: TeamDetailStateModel,
    theme: Theme,
) {
    val selection = viewModel.selectionState.collectAsStateWithLifecycle()
    // Keying on the selection disposes and recreates the bottom sheet whenever the selected value
    // changes, so no state it remembers carries over from the previous selection. A null selection
    // shows no sheet.
    key(selection.value) {
        selection.value?.let {
            FavFolTeamBottomSheetComponent(
                UefaTheme.colors.elevation.background,
                it
            )
        }
    }

    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    // smallestScreenWidthDp does not depend on orientation, so this width stays the same when the
    // device is rotated.
    val screenWidthInDp = with(LocalConfiguration.current) { this.smallestScreenWidthDp.dp }
    val pagerState =
        rememberPagerState(
            initialPage = stateModel.selectedTabIndex,
            pageCount = { stateModel.tabItems.size })

    // This keeps the pager on the view model's selected tab. initialPage is only read when the
    // pager state is first created, so later changes to selectedTabIndex arrive here.
    LaunchedEffect(stateModel.selectedTabIndex) {
        pagerState.scrollToPage(stateModel.selectedTabIndex)
    }


    // Report a page change made on the pager back to the view model.
    LaunchedEffect(pagerState.currentPage) {
        // This guard stops a page change that came from the view model from being sent back to it.
        // Without it, each programmatic scroll would call selectTab again for the same tab.
        if (stateModel.selectedTabIndex != pagerState.currentPage) {
            viewModel.selectTab(pagerState.currentPage)
        }
    }

    // Both flags are remembered here and passed down, so the header content and the collapsed
    // header read and write the same state objects.
    val refreshing = remember { mutableStateOf(false) }
    val isMoreThanFourTabs = remember { mutableStateOf(true) }
    // Whenever isMoreThanFourTabs becomes true, refreshing is reset to false. The effect also runs
    // once on first composition, because the flag starts as true.
    LaunchedEffect(isMoreThanFourTabs.value) {
        if (isMoreThanFourTabs.value) refreshing.value = false
    }

    Box {
        CollapsingToolbarScaffold(
            Modifier.fillMaxSize(),
            scaffoldState,
            ScrollStrategy.ExitUntilCollapsed,
            false,
            AppBarConfig.l,
            null,
            false,
            WindowInsets.statusBars.getTop(LocalDensity.current),
            null,
            { TeamDetailHeaderContent(stateModel, scaffoldState, isMoreThanFourTabs) },
            { TeamDetailTabRow(pagerState, stateModel) },
            {
                TeamDetailCollapsedHeader(
                    scaffoldState,
                    stateModel,
                    viewModel,
                    isMoreThanFourTabs,
                    refreshing
                )
            },
            { TeamDetailPager(screenWidthInDp, pagerState, stateModel, viewModel, theme) },
        )
    }
}

/**
 * Collects the UI state, builds the screen theme once, and shows the content only for a successful
 * state.
 */
@Composable
fun ThemedScreen(
    teamDetailViewModel: TeamDetailViewModel,
    uiResources: UefaUiResourcesProvider<CoreUiResources>
) {
    val uiState = teamDetailViewModel.uiState.collectAsStateWithLifecycle().value
    // With no keys, the theme is built once while this composable stays in the composition. Later
    // content changes do not rebuild it. When no content is found, a null allowedTheme is passed
    // to the identifier lookup.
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
        // Only a successful state draws anything, so loading and error states leave the themed
        // area empty.
        when (uiState) {
            is UIState.Success -> Content(
                teamDetailViewModel, uiState.data, theme
            )

            else -> Unit
        }
    }
}

/**
 * Sends one screen-tracking event for the selected team detail tab, using the current team and the
 * switcher competition. Tabs without a branch below send nothing.
 */
internal suspend fun trackTabSelection(
    viewModel: TeamDetailViewModel,
    item: HeaderDetailsTabItem<TeamDetailTab>,
    stateModel: TeamDetailStateModel,
) {
    // The moments tab falls through to the else branch, and nothing is tracked.
    when (item.tab) {
        TeamDetailTab.OVERVIEW -> {

            val currentTeam = stateModel.team
            val currentTeamId = currentTeam.id
            // The international name is preferred and the display name is the fallback. For
            // example, id 123 and name "Example FC" give the description "teams/123--Example FC/".
            val currentTeamName = currentTeam.internationalName ?: currentTeam.displayName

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
            // Competitions that display a ranking are tracked as "league table", and all others as
            // "group standings".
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
