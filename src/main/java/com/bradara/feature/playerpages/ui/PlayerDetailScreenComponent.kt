/*
 * Draws the player detail screen. PlayerDetailScreenComponent collects the view model's UI state,
 * picks a theme and draws Content inside it only once the state is a success. Content builds a
 * collapsing toolbar scaffold whose header, tab row and horizontal pager share one PagerState and
 * one scaffold state. The selected tab index is kept in the view model's state and synced both
 * ways. A swipe writes the shown page back into that state, and the "view all" callbacks call
 * showTab, which writes a new index that Content's effect then scrolls the pager to.
 */
package com.bradara.feature.playerpages.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.models.PlayerDetailsStateModel
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel
import com.bradara.feature.playerpages.utils.resolveContentForCompetition
import android.content.Context
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.header.detail.CollapsedToolbar
import com.bradara.feature.header.detail.Fallback
import com.bradara.feature.header.detail.HeaderMediaContentSection
import com.bradara.feature.header.detail.ImageUrlMediaHeaderContent
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabItem
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabRow
import com.bradara.feature.playerpages.models.PlayerDetailTab
import com.bradara.feature.playerpages.seeAllTracking
import com.bradara.feature.playerpages.ui.matches.compose.PlayerDetailsMatchesScreen
import com.bradara.feature.playerpages.ui.overview.compose.PlayerDetailsOverviewScreen
import com.bradara.feature.playerpages.ui.stats.matchstats.PlayerDetailsMatchStatsScreen
import com.bradara.feature.playerpages.ui.stats.seasonstats.compose.PlayerSeasonStatsScreen
import com.bradara.feature.playerpages.ui.stories.PlayerDetailsStoriesScreen
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.feature.stats.common.models.initResources
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Expects loaded data: it reads the header, tabs and selected index from a success state. Each
 * recomposition with new data reruns only the effects whose keys changed.
 */
@Composable
internal fun Content(
    playerDetailViewModel: PlayerDetailsViewModel,
    overViewViewModel: PlayerDetailsOverviewViewModel,
    data: PlayerDetailsStateModel,
    playerId: String,
    playerSlug: String?,
    themeProvider: ThemeProvider,
    competitionThemeFactory: CompetitionTheme.Factory,
    onStoryCardClicked: (VerticalMediaCardModel?) -> Unit,
) {
    // A single scaffold state is handed to the header, the collapsed toolbar and the matches page,
    // so all three follow the same collapse progress.
    val state = rememberCollapsingToolbarScaffoldState()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The smallest width is used as the page width in either orientation. For example, a 411 x 891
    // dp screen gives 411 dp pages even in landscape.
    val smallestMobileSize = configuration.smallestScreenWidthDp.toFloat()

    val initialTabIndex = data.selectedTabIndex
    // Keyed on the provider instance, so the stats resources are set up again only when the state
    // carries a different provider.
    LaunchedEffect(data.statsResourceProvider) {
        initResources(data.statsResourceProvider)
    }
    // initialPage applies only when the pager state is first created. pageCount is a lambda, so it
    // follows the current tab list.
    val pagerState = rememberPagerState(
        initialPage = initialTabIndex,
        pageCount = { data.tabItems.size },
    )

    // Keyed on the selected index, so any change to it, such as one made by showTab, scrolls the
    // pager there. After a swipe, it scrolls to the page that is already shown, which changes
    // nothing.
    LaunchedEffect(initialTabIndex) {
        pagerState.scrollToPage(data.selectedTabIndex)
    }

    // Stores the newly shown tab in the view model state and tracks the tab view.
    LaunchedEffect(pagerState.currentPage) {
        // After a scroll started by showTab, the state already matches the page. The guard then
        // skips the write and the second tab-view event, since showTab tracks that view itself.
        if (data.selectedTabIndex != pagerState.currentPage) {
            val tabIndex = pagerState.currentPage
            // Reads the view model's state when the effect runs, not the data captured at
            // composition. If that state is no longer a success, nothing is written, but the tab
            // view is still tracked, with a null name.
            val currentData = (playerDetailViewModel.state.value as? UIState.Success)?.data
            val headerInfo = currentData?.playerDetailsHeaderUIModel
            if (currentData != null) {
                playerDetailViewModel.state.value =
                    UIState.Success(currentData.copy(selectedTabIndex = tabIndex))
            }
            playerDetailViewModel.trackTabView(
                tabIndex,
                headerInfo?.internationalName,
                playerDetailViewModel.season,
            )
        }
    }

    // Whether the expanded header's actions row is on screen; the collapsed toolbar then leaves
    // those actions out.
    val isActionsRowVisible = remember { mutableStateOf(true) }
    // Top system bar inset in pixels, given to the scaffold so the header starts below the status
    // bar.
    val statusBarHeight = WindowInsets.systemBars.getTop(LocalDensity.current)

    // With ExitUntilCollapsed, scrolling the body collapses the toolbar to its minimum height
    // before the body itself scrolls.
    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize(),
        state = state,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.MediumTitleConfig,
        statusBarHeight = statusBarHeight,
        toolbar = {
            HeaderView(
                data,
                state,
                isActionsRowVisible = isActionsRowVisible,
                onBackPressed = { playerDetailViewModel.navigator.goBack() },
                // A tap on one of the player's teams opens that team in the page's competition.
                onPlayerClubClick = { teamId, _, _ ->
                    playerDetailViewModel.openersService.teamDetailOpener.openTeamDetail(
                        teamId,
                        playerDetailViewModel.getCompetitionId(),
                    )
                },
            )
        },
        toolbarBottom = {
            TabsBar(
                tabs = data.tabItems,
                pagerState = pagerState,
            )
        },
        body = {
            PlayerDetailsPagerContent(
                smallestMobileSize = smallestMobileSize,
                pagerState = pagerState,
                data = data,
                onStoryCardClicked = onStoryCardClicked,
                viewModel = playerDetailViewModel,
                playerId = playerId,
                context = context,
                themeProvider = themeProvider,
                competitionThemeFactory = competitionThemeFactory,
                overViewViewModel = overViewViewModel,
                state = state,
                playerSlug = playerSlug
            )
        }
    )
}

/**
 * Shows nothing until the view model's state is a success. Loading and error states only get the
 * theme wrapper.
 */
@Composable
fun PlayerDetailScreenComponent(
    playerDetailViewModel: PlayerDetailsViewModel,
    overViewViewModel: PlayerDetailsOverviewViewModel,
    playerId: String,
    playerSlug: String?,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    themeProvider: ThemeProvider,
    competitionThemeFactory: CompetitionTheme.Factory,
) {
    // Collected with the lifecycle, so state updates stop arriving while the screen's lifecycle is
    // below STARTED.
    val uiState = playerDetailViewModel.state.collectAsStateWithLifecycle().value
    val rsRepository = playerDetailViewModel.rsRepository
    val type = CoreContent.Type.PLAYER_DETAIL
    // Only the first detail parameter is used. With an empty list it is null, and the competition
    // id falls back to empty strings below.
    val param = playerDetailViewModel.playerDetailParams.firstOrNull()
    // Resolves player detail content from the parameter's competition and the switcher's selected
    // competition. A missing selected id is passed as an empty string.
    val resolved = rsRepository.resolveContentForCompetition(
        type,
        param?.competitionId,
        playerDetailViewModel.competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
    )
    val allowedTheme = resolved?.allowedTheme
    // Remembered without keys, so this initial theme is computed once from the resolved allowed
    // theme or, failing that, the parameter's competition id. Later changes to either are not
    // applied here.
    val theme = remember {
        mutableStateOf(
            themeProvider.createTheme(
                themeProvider.identifierProvider.listThemeIdentifiers(
                    allowedTheme ?: param?.competitionId.orEmpty(), null, null
                )
            )
        )
    }
    val successState = (uiState as? UIState.Success)?.data
    // When the loaded state carries a theme, it replaces the initial one. A null theme keeps
    // whatever is current.
    LaunchedEffect(successState?.theme) {
        successState?.theme?.let {
            theme.value = it
        }
    }
    provideTheme(
        theme.value,
        {
            // Smart cast on uiState gives Content the loaded data. Any other state draws nothing.
            if (uiState is UIState.Success) {
                Content(
                    playerDetailViewModel = playerDetailViewModel,
                    overViewViewModel = overViewViewModel,
                    data = uiState.data,
                    playerId = playerId,
                    themeProvider = themeProvider,
                    competitionThemeFactory = competitionThemeFactory,
                    onStoryCardClicked = playerDetailViewModel::onStoryCardClicked,
                    playerSlug = playerSlug
                )
            }
        },
    )
}

/**
 * The player's header: the media with the names and teams over it and the header's actions, and
 * the collapsed toolbar that takes its place once the header collapses. Image headers show the
 * player's avatar.
 */
@Composable
private fun CollapsingToolbarScope.HeaderView(
    data: PlayerDetailsStateModel,
    state: CollapsingToolbarScaffoldState,
    isActionsRowVisible: MutableState<Boolean>,
    onBackPressed: () -> Unit,
    onPlayerClubClick: (String, String, ClubLogoData?) -> Unit,
) {
    // Fallback and image URL media count as image headers. PlayerDetailHeader receives that flag
    // to decide on the avatar.
    val header = data.playerDetailsHeaderUIModel
    val isImageHeader = header.headerMediaContent is Fallback || header.headerMediaContent is ImageUrlMediaHeaderContent
    // The info section, the actions and the low-contrast inversion all come from the same header
    // model that the collapsed toolbar uses below.
    HeaderMediaContentSection(
        scaffoldState = state,
        mediaContent = header.headerMediaContent,
        infoDetailSection = { PlayerDetailHeader(header, isImageHeader, state, onPlayerClubClick) },
        inverted = header.isLowContrast,
        actions = data.actions,
        isActionsRowVisible = isActionsRowVisible,
    )
    // Pinned, so it stays at the top while the header scrolls away. Its overflow menu open state
    // is remembered here and starts closed.
    CollapsedToolbar(
        modifier = Modifier.pin(),
        toolbarState = state.toolbarState,
        title = header.internationalName,
        onBackPressed = onBackPressed,
        actions = data.actions,
        isActionsRowVisible = isActionsRowVisible,
        isOverflowingMenuVisible = remember { mutableStateOf(false) },
        inverted = header.isLowContrast,
        backgroundColor = UefaTheme.colors.elevation.background,
    )
}

/** The tab row under the header, one tab a page, in the order of the state's tabs. */
@Composable
private fun CollapsingToolbarScope.TabsBar(
    tabs: List<HeaderDetailsTabItem<PlayerDetailTab>>,
    pagerState: PagerState,
) {
    // Passes a new ArrayList copy of the tabs together with the pager state shared with the pager,
    // so tapping a tab and swiping move the same state.
    HeaderDetailsTabRow(pagerState, ArrayList(tabs))
}

/**
 * The tab pages, as wide as the screen's smallest width; each page shows the screen of its tab.
 */
@Composable
private fun PlayerDetailsPagerContent(
    smallestMobileSize: Float,
    pagerState: PagerState,
    data: PlayerDetailsStateModel,
    onStoryCardClicked: (VerticalMediaCardModel?) -> Unit,
    viewModel: PlayerDetailsViewModel,
    playerId: String,
    context: Context,
    themeProvider: ThemeProvider,
    competitionThemeFactory: CompetitionTheme.Factory,
    overViewViewModel: PlayerDetailsOverviewViewModel,
    state: CollapsingToolbarScaffoldState,
    playerSlug: String?,
) {
    // Each page's content is composed by the pager for that page. The header and competition id
    // are read again per page.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.width(smallestMobileSize.dp).fillMaxHeight(),
    ) { page ->
        val header = data.playerDetailsHeaderUIModel
        val competitionId = viewModel.getCompetitionId()
        // The page index selects a tab from the state's tab list, so page order follows that list
        // and not the enum order.
        when (data.tabItems[page].tab) {
            PlayerDetailTab.OVERVIEW -> PlayerDetailsOverviewScreen(
                competitionId = competitionId,
                playerId = playerId,
                clubId = header.clubId.orEmpty(),
                nationalTeamId = header.nationalTeamId.orEmpty(),
                position = data.playerFieldPosition,
                themeProvider = themeProvider,
                competitionThemeFactory = competitionThemeFactory,
                playerInfoUiModel = data.playerDetailsPlayerInfoUiModel,
                relatedPlayers = data.relatedPlayersPlayersUiModel,
                stories = data.stories,
                viewModel = overViewViewModel,
                enabled = viewModel.isNationalTeamCompetition(competitionId),
                onViewAllMatchClicked = { viewModel.showTab(PlayerDetailTab.MATCHES) },
                openStoryCardScreen = onStoryCardClicked,
                onViewAllStoriesClicked = { viewModel.showTab(PlayerDetailTab.STORIES) },
                onViewAllKeyStatsClicked = { viewModel.showTab(PlayerDetailTab.STATS) },
                onRelatedPlayerClicked = { openByLink, link, relatedCompetitionId, seasonYear, relatedPlayerId ->
                    GlobalTrackerHelper.Click.track(
                        ClickTrackingDefinition("player_page_related_player", "Tap related player", "player page")
                    )
                    // A player shown by link opens the link; any other opens its own player page.
                    if (openByLink == true) {
                        // A null link opens nothing.
                        link?.let { viewModel.openersService.inAppBrowserOpener.openInAppBrowser(it, false) }
                    } else if (relatedPlayerId != null && relatedCompetitionId != null) {
                        // Opens the related player in that player's own competition. A missing
                        // season year becomes "current", and a missing player or competition id
                        // opens nothing.
                        viewModel.openersService.playerDetailOpener.openPlayerDetail(
                            relatedPlayerId,
                            null,
                            null,
                            listOf(PlayerDetailParams(competitionId = relatedCompetitionId, season = seasonYear ?: "current")),
                        )
                    }
                },
                onMatchClick = {},
            )
            // Comparison is enabled under the same national team competition check that enables
            // the overview's section.
            PlayerDetailTab.STATS -> PlayerSeasonStatsScreen(
                competitionId = competitionId,
                playerId = playerId,
                position = data.playerFieldPosition,
                seasonStatsData = data.seasonStatsData,
                headerPlayerUIModel = header,
                relatedPlayers = data.relatedPlayersPlayersUiModel?.relatedPlayers,
                hasComparison = viewModel.isNationalTeamCompetition(competitionId),
                onTopPerformanceClick = {
                    GlobalTrackerHelper.Click.track(seeAllTracking("Performance Zone"))
                    viewModel.openersService.playerRankingOpener.open()
                },
                onExpandCollapseClick = { _, _ -> },
                onComparisonPlayerClicked = { viewModel.openStatsComparison(header, it) },
            )
            // The null-safe call passes null stories when the state has none.
            PlayerDetailTab.STORIES -> PlayerDetailsStoriesScreen(data.stories?.playerStories, onStoryCardClicked)
            // In a national team competition, the matches come from the national team, otherwise
            // from the club. A missing id is passed as an empty string.
            PlayerDetailTab.MATCHES -> PlayerDetailsMatchesScreen(
                competitionId = competitionId,
                teamId = (if (viewModel.isNationalTeamCompetition(competitionId)) header.nationalTeamId else header.clubId).orEmpty(),
                seasonId = viewModel.season,
                playerId = playerId,
                scaffoldState = state,
                competitionThemeFactory = competitionThemeFactory,
            )
            // The player slug is passed on as the match id.
            PlayerDetailTab.MATCH_STATS -> PlayerDetailsMatchStatsScreen(
                playerId = playerId,
                matchId = playerSlug,
                competitionId = competitionId,
                playerFieldPosition = data.playerFieldPosition,
                themeProvider = themeProvider,
            )
        }
    }
}

/**
 * Shows the given tab, tracking the click under the tab's name ("Matches", "Stories", "Stats") and
 * the tab's view; nothing is selected while the page is not loaded.
 */
private fun PlayerDetailsViewModel.showTab(tab: PlayerDetailTab) {
    // The label is the enum name with only its first letter capitalised, for example MATCHES
    // becomes "Matches". The click is tracked even when the page is not loaded.
    GlobalTrackerHelper.Click.track(seeAllTracking(tab.name.lowercase().replaceFirstChar { it.uppercase() }))
    val data = (state.value as? UIState.Success)?.data ?: return
    // The index is looked up in the state's tab list. Writing it into the state makes Content's
    // effect scroll the pager to that page.
    val index = data.tabItems.indexOfFirst { it.tab == tab }
    state.value = UIState.Success(data.copy(selectedTabIndex = index))
    // Tracks the tab view here, because the pager effect finds the state already matching and
    // skips its own tracking.
    trackTabView(index, data.playerDetailsHeaderUIModel.internationalName, season)
}
