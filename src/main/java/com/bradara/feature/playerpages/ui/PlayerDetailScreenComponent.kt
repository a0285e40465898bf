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
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.feature.stats.common.models.initResources
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun Content(
    playerDetailViewModel: PlayerDetailsViewModel,
    overViewViewModel: PlayerDetailsOverviewViewModel,
    data: PlayerDetailsStateModel,
    playerId: String,
    playerSlug: String?,
    themeProvider: ThemeProvider,
    competitionThemeFactory: CompetitionTheme.Factory,
    onStoryCardClicked: (CardLinkDataModel?) -> Unit,
) {
    val state = rememberCollapsingToolbarScaffoldState()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val smallestMobileSize = configuration.smallestScreenWidthDp.toFloat()

    val initialTabIndex = data.selectedTabIndex
    // Resources are initialised again only when the provider instance changes.
    LaunchedEffect(data.statsResourceProvider) {
        initResources(data.statsResourceProvider)
    }
    val pagerState = rememberPagerState(
        initialPage = initialTabIndex,
        pageCount = { data.tabs.size },
    )

    // This is keyed on the stored index. After the write above it re-runs and scrolls to the page
    // already shown, so it has no visible effect. An index change from elsewhere moves the pager.
    LaunchedEffect(initialTabIndex) {
        pagerState.scrollToPage(data.selectedTabIndex)
    }

    // Stores the newly shown tab in the view model state and tracks the tab view.
    LaunchedEffect(pagerState.currentPage) {
        // The guard skips the first composition, where the pager already shows the stored tab, so
        // only a real tab change writes state and tracks a view.
        if (data.selectedTabIndex != pagerState.currentPage) {
            val tabIndex = pagerState.currentPage
            // This reads the view model's current state rather than `data`, so the copy keeps any
            // newer fields. If the state is not a success, nothing is written, but the tab view is
            // still tracked with a null name.
            val currentData = (playerDetailViewModel.state.value as? UIState.Success)?.data
            val headerInfo = currentData?.playerHeader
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

    val isCollapsingEffectEnabled = remember { mutableStateOf(true) }
    val statusBarHeight = WindowInsets.systemBars.getTop(LocalDensity.current)

    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize(),
        state = state,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.l,
        statusBarHeight = statusBarHeight,
        toolbar = {
            HeaderView(
                data,
                state,
                onFollowToggle = { followed ->
                    when {
                        // True means the player was just followed.
                        followed -> playerDetailViewModel.onFollowPlayerAdded()
                        else -> playerDetailViewModel.onFollowPlayerRemoved()
                    }
                },
                isCollapsingEffectEnabled = isCollapsingEffectEnabled,
                onProfileClick = { playerDetailViewModel.onProfileIconClick() },
                onShareClick = { shareUrl ->
                    playerDetailViewModel.trackShareClick()
                    playerDetailViewModel.share(shareUrl)
                },
            )
        },
        tabList = {
            TabsBar(
                tabs = data.tabs,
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
    val uiState = playerDetailViewModel.state.collectAsStateWithLifecycle().value
    val rsRepository = playerDetailViewModel.rsRepository
    val type = CoreContent.Type.PLAYER_DETAIL
    // With no params, the competition id passed on is null.
    val param = playerDetailViewModel.playerDetailParams.firstOrNull()
    val resolved = resolveContentForCompetition(
        rsRepository = rsRepository,
        navigation = type,
        paramCompetitionId = param?.competitionId,
        currentCompetitionId = playerDetailViewModel.competitionSwitcher.getSelectedCompetition().competitionId
    )
    val allowedTheme = resolved?.allowedTheme
    // There is no key, so the theme is built once from the first `allowedTheme`. A later change
    // there is ignored, and only a success-state theme replaces it.
    val theme = remember {
        mutableStateOf(
            themeProvider.createTheme(
                themeProvider.identifierProvider.listThemeIdentifiers(
                    allowedTheme
                )
            )
        )
    }
    val successState = (uiState as? UIState.Success)?.data
    // A null theme in the success data keeps the current theme instead of clearing it.
    LaunchedEffect(successState?.theme) {
        successState?.theme?.let {
            theme.value = it
        }
    }
    provideTheme(
        theme.value,
        {
            // Loading and error states render nothing inside the theme.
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
