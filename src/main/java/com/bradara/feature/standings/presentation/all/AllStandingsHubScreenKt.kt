/*
 * Builds the standings hub screen: a tabbed scaffold with a toolbar, a header of competition and
 * section tabs, and a pager of standings pages, all drawn from the view model's uiState. Data
 * loading is triggered in three places: when the model becomes empty, when forceRefresh is true,
 * and when the configuration changes to landscape. Each of these calls setUp with the theme
 * factory before loadData. One PagerState is shared by the header tabs and the pager, so both
 * follow the same page. Once content is composed, the simulator info prompt may be shown after a
 * short delay, and filter changes on a page are reported to trackGroupStandings.
 */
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
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import me.onebone.toolbar.AppBarConfig

@Composable
fun AllStandingsHubScreen(
    competitionId: String?,
    forceRefresh: Boolean,
    phase: ThemeCompetitionPhase?,
    viewModel: IAllStandingsComposeHubViewModel,
    isStandingsInfoPromptVisible: Boolean,
    showSimulatorInfoPompt: () -> Unit,
) {
    val currentDependencies = LocalDependencies.current
    // The effect is keyed on the configuration, so it reruns on every configuration change. In
    // landscape it calls setUp and loadData directly with refresh off, skipping the empty-pages
    // check that loadStandings applies.
    LocalConfiguration.current.also { config ->
        LaunchedEffect(config) {
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                viewModel.setUp(currentDependencies.competitionThemeFactory)
                viewModel.loadData(competitionId, phase, false)
            }
        }
    }
    // The initial page is used only when the pager state is first created. A later change of
    // competitionId does not move the pager.
    val pagerState = rememberPagerState(viewModel.getCompetitionIndex(competitionId))
    // The State object is kept alongside the delegated value so infoPromptDelay can read the
    // latest model after its wait, not the snapshot from this composition.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state by uiState

    // This reruns only when the model switches between having pages and having none, and
    // loadStandings returns early once pages exist, so it only loads when the model becomes empty.
    LaunchedEffect(state.pages.isEmpty()) {
        loadStandings(false, state, viewModel, currentDependencies, competitionId, phase)
    }

    // This runs on first composition and again each time the flag changes, but it only loads when
    // the flag is true. The refresh bypasses the pages-already-loaded check in loadStandings.
    LaunchedEffect(forceRefresh) {
        if (forceRefresh) {
            loadStandings(true, state, viewModel, currentDependencies, competitionId, phase)
        }
    }

    MainTabbedScaffold(
        header = {
            GlobalToolbar(title = state.title, onActionTap = {})
        },
        collapsingContent = { tabHeight ->
            // The tabs are drawn only once the model has loaded.
            if (!state.isLoading) {
                AllStandingsHeader(state, viewModel, pagerState, tabHeight)
            }
        },
        content = {
            AllStandingsHubScreenContent(state, viewModel, pagerState) { standingsNavigation, showSimulatorButton ->
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so this runs once each time this content enters composition.
                    // It gets uiState rather than state so the check after the delay sees the
                    // current model.
                    infoPromptDelay(uiState, showSimulatorInfoPompt)
                }
                // Filter selections made inside any page are routed to trackGroupStandings through
                // onSelectionChanged.
                StandingsPagerComponent(
                    currentDependencies,
                    competitionId,
                    phase,
                    state,
                    pagerState,
                    standingsNavigation,
                    viewModel,
                    viewModel::trackGroupStandings,
                    showSimulatorButton
                )
            }
        }
    )
}

@Composable
fun ColumnScope.AllStandingsHeader(
    model: AllStandingsDataModel,
    viewModel: IAllStandingsComposeHubViewModel,
    pagerState: PagerState,
    tabHeight: Dp = AppBarConfig.TabbedConfig.tabsHeight,
) {
    val pages = model.pages
    val tabs = model.tabs
    // With a single page there is nothing to switch between, so the competition tabs are omitted.
    if (pages.size > 1) {
        CompetitionHorizontalTabs(Modifier.fillMaxWidth().height(tabHeight), pagerState, pages)
    }
    // getOrNull yields null when the pager index is past the page list, for example an empty list,
    // and then no tab row is drawn.
    val currentPage = pages.getOrNull(pagerState.currentPage)
    // The tab row is shown only for league-format pages and when there is more than one tab
    if (currentPage?.isStandingsLeagueFormat == true && tabs.size > 1) {
        val selectedIndex = tabs.indexOf(model.selectedTab)
        val context = LocalContext.current
        // Titles are built in the same order as tabs, so the index from the tab row callback maps
        // straight back into model.tabs.
        val titles = tabs.mapTo(ArrayList(tabs.size)) { context.getString(it.titleRes) }
        MainTabRowComponent(
            Modifier.fillMaxWidth().height(tabHeight),
            Color.Transparent,
            selectedIndex,
            titles
        ) { index ->
            viewModel.onTabSelected(model.tabs[index])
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
    showSimulatorButton: Boolean,
) {
    // Bottom-centre alignment places the simulator button over the bottom edge of the full-size
    // pager.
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
                dataModel,
                standingsNavigation,
                viewModel,
                dependencies,
                competitionId,
                phase
            ) { selectedFilterId, filters ->
                LaunchedEffect(selectedFilterId.value) {
                    selectFilter(selectedFilterId, onSelectionChanged, filters)
                }
            }
        }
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
    // Without a forced refresh, existing pages are kept and no request is made.
    if (!forceRefresh && dataModel.pages.isNotEmpty()) {
        return
    }
    // The theme factory is set before loadData so the load uses it.
    viewModel.setUp(dependencies.competitionThemeFactory)
    viewModel.loadData(competitionId, phase, forceRefresh)
}
