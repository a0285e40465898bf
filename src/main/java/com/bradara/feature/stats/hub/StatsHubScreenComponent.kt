/*
 * Builds the statistics hub screen: a collapsing header with a phase dropdown and a title that
 * scales and moves as it collapses, a tab row, and one list page for each of the overview, teams
 * and players tabs. StatsHubHost collects the hub view model's state and draws nothing until that
 * state is a success. Content then uses effects to apply the starting tab and phase, report each
 * tab or phase change to the caller, and reload all three list view models when the phase changes.
 * The hub view model holds the selected tab and phase, so taps on tabs, the dropdown and overview
 * calls to action all go through it and come back as new state.
 */
package com.bradara.feature.stats.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.ui.PhaseDropdownSelector
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.stats.common.ui.StatsTabScreen
import com.bradara.feature.stats.hub.model.StatsHubScreenState
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.feature.stats.hub.overview.StatsOverviewViewModel
import com.bradara.feature.stats.player.StatsPlayerViewModel
import com.bradara.feature.stats.team.StatsTeamViewModel
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.LocalAppBarConfig
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Hosts the scaffold and its side effects. Each LaunchedEffect key decides when its block
 * restarts, so changing a key list changes when stats are reloaded or changes are reported.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
fun Content(
    initialTab: StatsHubTabType,
    model: CompetitionPhaseModel?,
    hubViewModel: StatsHubViewModel,
    overviewViewModel: StatsOverviewViewModel,
    teamsViewModel: StatsTeamViewModel,
    playersViewModel: StatsPlayerViewModel,
    data: StatsHubScreenState,
    onBackPressed: () -> Unit,
    onRefresh: (() -> Unit)?,
    onShowDetailedClick: (String, Stats.Type, ComposeStringBuilder, RSStatsHubConfig.Category?, CompetitionPhaseModel?, String) -> Unit,
    onPlayerItemClick: (playerId: String, competitionId: String) -> Unit,
    onTeamItemClick: (teamId: String) -> Unit,
    onTabSelected: (StatsHubTabType, String, CompetitionPhaseModel) -> Unit,
) {
    // Keyed on Unit, so it runs once when Content enters composition and sees only the data from
    // that first composition.
    LaunchedEffect(Unit) {
        hubViewModel.onTabSelected(initialTab)

        // A given model picks the phase entry whose phase equals it. A null model, or a model with
        // no matching entry, leaves the hub's current phase as it is.
        model?.let { model ->
            data.statsPhases.firstOrNull { it.phase == model }
                ?.let {
                    hubViewModel.onPhaseSelected(it)
                }
        }
    }

    // Also runs on first composition, so the caller gets the starting tab and phase right away,
    // then again whenever the tab, competition id or phase changes.
    LaunchedEffect(data.selectedTab, data.selectedPhase.competitionId, data.selectedPhase.phase) {
        onTabSelected(
            data.selectedTab,
            data.selectedPhase.competitionId,
            data.selectedPhase.phase,
        )
    }

    // All three view models reload when the selected phase changes, not just the visible tab, so
    // switching tabs later needs no fresh load. Season is not a key, so a season change alone does
    // not trigger a reload.
    LaunchedEffect(data.selectedPhase) {
        val selectedStatsPhase = data.selectedPhase
        overviewViewModel.loadStats(selectedStatsPhase.competitionId, selectedStatsPhase.phase, data.season)
        teamsViewModel.loadStats(selectedStatsPhase.competitionId, selectedStatsPhase.phase, data.season)
        playersViewModel.loadStats(selectedStatsPhase.competitionId, selectedStatsPhase.phase, data.season)
    }

    // The collector restarts on each tab change. A call to action from the overview list switches
    // the hub to the teams or players tab through the view model, and the tab row then follows the
    // new state.
    LaunchedEffect(data.selectedTab) {
        overviewViewModel
            .ctaClicks
            .collect {
                hubViewModel.onTabSelected(
                    when (it) {
                        Stats.Type.TEAMS -> StatsHubTabType.TEAMS
                        Stats.Type.PLAYERS -> StatsHubTabType.PLAYERS
                    }
                )
            }
    }

    // Shared by the header and the toolbar; toolbarState.progress drives the fades, the title
    // motion and the share action's enabled state.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.MediumTitleConfig.copy(),

        toolbar = {
            CollapsingHeader(
                scope = this,
                title = stringResource(R.string.competition_label_stats),
                scaffoldState = scaffoldState,
                backgroundResId = data.backgroundResId,
                tabs = data.statsPhases,
                selectedPhase = data.selectedPhase,
                onPhaseSelected = { phase ->
                    hubViewModel.onPhaseSelected(phase)
                },
                isEnabled = scaffoldState.toolbarState.progress > 0.1f,
                onBack = onBackPressed,
                onRefresh = onRefresh,
            )
        },

        body = {
            Column {
                // The selected index is the enum ordinal, and a tapped index is turned back into a
                // tab through StatsHubTabType.values(). Both rely on data.tabs listing the tab
                // types in declaration order, so index 1 is TEAMS.
                StatsTabRow(
                    modifier = Modifier,
                    selectedIndex = data.selectedTab.ordinal,
                    tabs = ArrayList(data.tabs.map { stringResource(it.titleResId()) }),
                    onSelect = { index ->
                        hubViewModel.onTabSelected(StatsHubTabType.values()[index])
                    }
                )

                // The three view model and list state pairs are handed over together, and
                // StatsTabPage picks one by tabType. Each list keeps its own scroll position
                // across tab switches.
                StatsTabPage(
                    competitionId = data.selectedPhase.competitionId,
                    season = data.season,
                    first = overviewViewModel to overviewViewModel.lazyListState,
                    second = teamsViewModel to teamsViewModel.lazyListState,
                    third = playersViewModel to playersViewModel.lazyListState,
                    tabType = data.selectedTab,
                    onBackPressed = onShowDetailedClick,
                    onRefresh = onPlayerItemClick,
                    onTabSelected = onTeamItemClick,
                    onScroll = {},
                )
            }
        }
    )
}

/**
 * Header image sized by the caller and cropped to fill that height; parallax 0.2f makes it move at
 * a fraction of the scroll as the toolbar collapses.
 */
@Composable
fun CollapsingToolbarScope.HeaderBackground(
    headerHeight: Dp,
    backgroundResId: Int
) {
    Box(
        modifier = Modifier
            .height(headerHeight)
            .parallax(0.2f)
    ) {
        Image(
            painter = loadPainter(backgroundResId),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Header content inside the collapsing toolbar. Elements inside the scope's road, pin and parallax
 * modifiers are positioned by the library as progress runs from 1 when expanded to 0 when
 * collapsed.
 */
@Composable
private fun CollapsingHeader(
    scope: CollapsingToolbarScope,
    title: String,
    scaffoldState: CollapsingToolbarScaffoldState,
    config: AppBarConfig = LocalAppBarConfig.current,
    backgroundResId: Int,
    tabs: List<StatsPhaseDropDownSelectorData>,
    selectedPhase: StatsPhaseDropDownSelectorData,
    onPhaseSelected: (StatsPhaseDropDownSelectorData) -> Unit,
    isEnabled: Boolean,
    onBack: () -> Unit,
    onRefresh: (() -> Unit)?,
) {
    with(scope) {
        // The height adds the app bar, xl spacing and the tabs height from the config, so the
        // image covers the area behind the expanded title and dropdown.
        HeaderBackground(
            headerHeight = config.appbarHeight + UefaTheme.sizes.spacing.xl + config.tabsHeight,
            backgroundResId = backgroundResId
        )

        // Anchored bottom-start in both states, so this column stays at the bottom of the header.
        Column(
            modifier = Modifier
                .road(Alignment.BottomStart, Alignment.BottomStart)
                .padding(top = config.collapsedAppbarHeight)
        ) {
            // Invisible copy of the title keeps the space the collapsing title moves into
            Text(
                text = title,
                modifier = Modifier.alpha(0f),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold
            )

            // Alpha follows progress, so the dropdown fades out as the toolbar collapses. At
            // progress 0.5 it is half transparent.
            PhaseDropdownSelector(
                modifier = Modifier
                    .alpha(scaffoldState.toolbarState.progress)
                    .padding(start = UefaTheme.sizes.spacing.xs + UefaTheme.sizes.spacing.s),
                availablePhases = tabs,
                selectedPhase = selectedPhase,
                onPhaseSelected = onPhaseSelected,
                fillWidth = false,
            )

            // Bottom gap between the dropdown and the edge of the header.
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
        }

        // Pinned, so the back and share bar stays visible when the header is fully collapsed.
        StatsGlobalToolbar(
            modifier = Modifier
                .pin()
                .fillMaxWidth(),
            onBackPressed = onBack,
            isEnabled = isEnabled,
            onRefresh = onRefresh,
        )

        // The first alignment and padding apply when collapsed and the second when expanded. The
        // collapsed state adds 48dp to the start inset and uses the config's title padding, while
        // the expanded state sits bottom-start with 40dp below.
        Box(
            modifier = Modifier
                .road(
                    Alignment.CenterStart,
                    Alignment.BottomStart,
                    PaddingValues(start = UefaTheme.sizes.spacing.l + 48.dp, top = config.titleVerticalPadding),
                    PaddingValues(start = UefaTheme.sizes.spacing.l, bottom = 40.dp),
                )
                .height(config.collapsedAppbarHeight)
        ) {
            // Vertical bias equals progress: 0 centres the title in the box when collapsed and 1
            // drops it to the bottom when expanded. Font size and line height are also
            // interpolated from the same progress value.
            Text(
                text = title,
                modifier = Modifier.align(BiasAlignment(0f, scaffoldState.toolbarState.progress)),
                color = UefaTheme.colors.neutral.text01,
                fontSize = LocalAppBarConfig.current.lerpTitleSize(scaffoldState.toolbarState.progress),
                lineHeight = LocalAppBarConfig.current.lerpLineHeight(scaffoldState.toolbarState.progress),
                style = UefaTheme.typography.l_130_SystemBold
            )
        }
    }
}

/**
 * Entry point: view models default to Hilt-provided instances, and every callback is passed
 * straight through to Content.
 */
@Composable
fun StatsHubHost(
    initialTab: StatsHubTabType,
    model: CompetitionPhaseModel?,
    hubViewModel: StatsHubViewModel = hiltViewModel(),
    overviewViewModel: StatsOverviewViewModel = hiltViewModel(),
    teamsViewModel: StatsTeamViewModel = hiltViewModel(),
    playersViewModel: StatsPlayerViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onRefresh: (() -> Unit)?,
    onShowDetailedClick: (String, Stats.Type, ComposeStringBuilder, RSStatsHubConfig.Category?, CompetitionPhaseModel?, String) -> Unit,
    onPlayerItemClick: (playerId: String, competitionId: String) -> Unit,
    onTeamItemClick: (teamId: String) -> Unit,
    onTabSelected: (StatsHubTabType, String, CompetitionPhaseModel) -> Unit,
) {
    // Collected with lifecycle awareness, so updates stop while the owner is below the started
    // state.
    val state by hubViewModel.state.collectAsStateWithLifecycle()

    // Nothing is drawn until the hub's state has loaded.
    val data = (state as? UIState.Success)?.data ?: return
    // Wraps the content in the theme chosen by the hub view model.
    provideTheme(hubViewModel.theme) {
        Content(
            initialTab = initialTab,
            model = model,
            hubViewModel = hubViewModel,
            overviewViewModel = overviewViewModel,
            teamsViewModel = teamsViewModel,
            playersViewModel = playersViewModel,
            data = data,
            onBackPressed = onBackPressed,
            onRefresh = onRefresh,
            onShowDetailedClick = onShowDetailedClick,
            onPlayerItemClick = onPlayerItemClick,
            onTeamItemClick = onTeamItemClick,
            onTabSelected = onTabSelected,
        )
    }
}

/**
 * Fixed tab row with no edge padding. The tab at selectedIndex is highlighted, and a tap reports
 * its position rather than a tab type.
 */
@Composable
private fun StatsTabRow(
    modifier: Modifier,
    selectedIndex: Int,
    tabs: ArrayList<String>,
    onSelect: (Int) -> Unit,
) {
    // The same modifier goes to both the column and the row inside it.
    Column(modifier = modifier) {
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier.fillMaxWidth(),
            backgroundColor = UefaTheme.colors.elevation.elevation02,
            contentColor = UefaTheme.colors.brand.accent01,
            edgePadding = 0.dp,
            tabs = {
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedIndex == index,
                        onClick = { onSelect(index) },
                        text = { Text(text = title) }
                    )
                }
            }
        )
    }
}

/**
 * The action list is empty unless isEnabled is true and onRefresh is not null. With progress at
 * 0.05, the header passes isEnabled false and no share icon shows.
 */
@Composable
fun StatsGlobalToolbar(
    modifier: Modifier,
    onBackPressed: () -> Unit,
    isEnabled: Boolean,
    onRefresh: (() -> Unit)?,
) {
    // Toolbar actions are handled by GlobalToolbar and come back through onActionTap.
    GlobalToolbar(
        modifier = modifier,
        type = ToolbarType.REGULAR_TOOLBAR,
        list = if (isEnabled && onRefresh != null) {
            // The one action offered.
            listOf(ToolbarAction.Icon.Share)
        } else {
            emptyList()
        },
        onActionTap = { action ->
            if (action == ToolbarAction.Icon.Share) {
                // A share tap calls onRefresh if present.
                onRefresh?.invoke()
            } else {
                // Any other action, such as the toolbar's own back control, goes to onBackPressed.
                onBackPressed()
            }
        }
    )
}

/**
 * Shows the list for one tab. The callbacks are passed through by position: the six-argument one
 * to onShowDetailedClick, the two-string one to onPlayerItemClick and the one-string one to
 * onTeamItemClick.
 */
@Composable
private fun StatsTabPage(
    competitionId: String,
    season: String,
    first: Pair<StatsOverviewViewModel, LazyListState>,
    second: Pair<StatsTeamViewModel, LazyListState>,
    third: Pair<StatsPlayerViewModel, LazyListState>,
    tabType: StatsHubTabType,
    onBackPressed: (String, Stats.Type, ComposeStringBuilder, RSStatsHubConfig.Category?, CompetitionPhaseModel?, String) -> Unit,
    onRefresh: (String, String) -> Unit,
    onTabSelected: (String) -> Unit,
    onScroll: (String) -> Unit,
) {
    // An exhaustive when: a new StatsHubTabType value will not compile until it is mapped here.
    val viewModelState = when (tabType) {
        StatsHubTabType.OVERVIEW -> first
        StatsHubTabType.TEAMS -> second
        StatsHubTabType.PLAYERS -> third
    }

    // Phase is always passed as null, so the page takes its phase from whatever its view model
    // last loaded.
    StatsTabScreen(
        competitionId = competitionId,
        phase = null,
        viewModel = viewModelState.first,
        lazyListState = viewModelState.second,
        onShowDetailedClick = onBackPressed,
        onPlayerItemClick = onRefresh,
        onTeamItemClick = onTabSelected,
        onScroll = onScroll
    )
}

/** The tab's title. */
private fun StatsHubTabType.titleResId(): Int = when (this) {
    // Each tab type maps to one string resource. Like the when above, a new tab type must be added
    // here before the code compiles.
    StatsHubTabType.OVERVIEW -> R.string.core_History_Tab_Overview
    StatsHubTabType.TEAMS -> R.string.teams
    StatsHubTabType.PLAYERS -> R.string.players
}
