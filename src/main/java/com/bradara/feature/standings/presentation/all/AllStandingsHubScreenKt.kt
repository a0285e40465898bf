package com.bradara.feature.standings.presentation.all

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.android.core.component.ui.compose.scaffold.MainTabbedScaffold
import com.bradara.feature.common.components.tabs.MainTabRowComponent
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.simulator.compose.SimulatorFloatingButton
import com.bradara.feature.standings.compose.all.CompetitionHorizontalTabs
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import me.onebone.toolbar.AppBarConfig

/**
 * Hosts the standings hub. Data loads while no pages exist, or when forceRefresh becomes true.
 */
@Composable
fun AllStandingsHubScreen(
    competitionId: String?,
    forceRefresh: Boolean,
    phase: ThemeCompetitionPhase?,
    viewModel: IAllStandingsComposeHubViewModel,
    isStandingsInfoPromptVisible: Boolean,
    showSimulatorInfoPompt: () -> Unit,
) {
    // The effect is keyed on the configuration, so every configuration change that ends in
    // landscape reloads the view model; portrait changes do nothing.
    LocalConfiguration.current.also { config ->
        LaunchedEffect(config) {
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                viewModel.reload()
            }
        }
    }
    val currentDependencies = LocalDependencies.current
    // The start page comes from competitionId on the first composition only; later competitionId
    // changes do not move the pager.
    val pagerState = rememberPagerState(viewModel.indexOfGroup(competitionId))
    // The State object is kept as well as its value so infoPromptDelay can read the model as it is
    // after its delay, not when it started.
    val uiState = viewModel.getUiState().collectAsStateWithLifecycle()
    val state by uiState

    // This reruns on every new model, but loadStandings returns early once pages exist, so it only
    // loads while the model is empty.
    LaunchedEffect(state) {
        loadStandings(false, state, viewModel, currentDependencies, competitionId, phase)
    }

    // Reruns whenever forceRefresh changes; only a change to true forces a load.
    LaunchedEffect(forceRefresh) {
        if (forceRefresh) {
            loadStandings(true, state, viewModel, currentDependencies, competitionId, phase)
        }
    }

    val colors = currentDependencies.uiResources.forTheme(
        currentDependencies.themeProvider.get()
            .resolve(competitionId, null, phase)
    )
    MainTabbedScaffold(
        filters = AllMatchesComposeLambda2(
            state,
            colors,
            isStandingsInfoPromptVisible,
            viewModel,
            competitionId,
            pagerState
        ),
        header = AllMatchesComposeLambda(state, viewModel, pagerState, false),
        tabs = {
            AllStandingsHubScreenContent(state, colors) { standingsNavigation, selectedPage, showSimulatorButton ->
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so the prompt check runs once each time this content enters
                    // composition.
                    infoPromptDelay(uiState, showSimulatorInfoPompt)
                }
                StandingsPagerComponent(
                    currentDependencies,
                    competitionId,
                    phase,
                    state,
                    pagerState,
                    standingsNavigation,
                    viewModel,
                    viewModel::setFilters,
                    selectedPage,
                    showSimulatorButton
                )
            }
        }
    )
}

/**
 * Page tabs appear only with more than one page.
 */
@Composable
fun ColumnScope.AllStandingsHeader(
    model: AllStandingsDataModel,
    viewModel: IAllStandingsComposeHubViewModel,
    pagerState: PagerState,
    tabHeight: Dp = AppBarConfig.k.e,
) {
    val pages = model.pages
    val tabs = model.tabs
    if (pages.size > 1) {
        CompetitionHorizontalTabs(Modifier.fillMaxWidth().height(tabHeight), pagerState, pages)
    }
    // Uses getOrNull because the pager index can point past a shorter or empty page list.
    val currentPage = pages.getOrNull(pagerState.currentPage)
    // The tab row is shown only for pages that support tabs and when there is more than one tab
    if (currentPage?.showTabs == true && tabs.size > 1) {
        // Yields -1 when the selected tab is not in the list.
        val selectedIndex = tabs.indexOf(model.selectedTab)
        val titles = tabs.map { LocalContext.current.getString(it.titleRes) }
        MainTabRowComponent(
            Modifier.fillMaxWidth().height(tabHeight),
            Color.Transparent,
            selectedIndex,
            titles
        ) { index ->
            viewModel.selectTab(model.tabs[index])
        }
    }
}

@Composable
fun StandingsPagerComponent(
    dependencies: Dependencies,
    competitionId: String?,
    phase: ThemeCompetitionPhase?,
    dataModel: AllStandingsDataModel,
    pagerState: PagerState,
    standingsNavigation: StandingsNavigation,
    viewModel: IAllStandingsComposeHubViewModel,
    onSelectionChanged: (String, String) -> Unit,
    selectedPage: Int,
    showSimulatorButton: Boolean,
) {
    Box(contentAlignment = Alignment.BottomCenter) {
        HorizontalPager(
            count = dataModel.pages.size,
            modifier = Modifier
                .fillMaxSize()
                .background(UefaTheme.colors.elevation.background, RectangleShape),
            state = pagerState
        ) { page ->
            StandingsPage(
                dataModel.pages[page],
                selectedPage,
                standingsNavigation,
                viewModel,
                dependencies,
                competitionId,
                phase
            ) { selectedFilterId, filters ->
                LaunchedEffect(selectedFilterId.value) {
                    // Reruns whenever the selected filter id changes.
                    selectFilter(selectedFilterId, onSelectionChanged, filters)
                }
            }
        }
        // The button is drawn after the pager inside the box, so it sits over the pages at the
        // bottom centre.
        if (showSimulatorButton) {
            SimulatorFloatingButton {
                viewModel.openSimulator(competitionId)
            }
        }
    }
}

// Loads the standings when forced or when nothing has been loaded yet.
fun loadStandings(
    forceRefresh: Boolean,
    dataModel: AllStandingsDataModel,
    viewModel: IAllStandingsComposeHubViewModel,
    dependencies: Dependencies,
    competitionId: String?,
    phase: ThemeCompetitionPhase?,
) {
    if (!forceRefresh && dataModel.pages.isNotEmpty()) {
        return
    }
    // The environment is set before loadData so the load uses it.
    viewModel.setEnvironment(dependencies.environment)
    viewModel.loadData(competitionId, phase, forceRefresh)
}
