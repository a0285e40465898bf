/*
 * Renders the season hub as a collapsing toolbar with a season picker, header description and tab
 * row, above a horizontal pager of per-tab screens. The view model's uiState is collected with
 * lifecycle awareness and drives both the pager and the header. Tab selection is kept in sync both
 * ways: a new selectedTabIndex in state scrolls the pager, and a swipe that lands on another page
 * is sent back through selectTab. A season picked in the dropdown goes to onSeasonSelected along
 * with the full season list.
 */
package com.bradara.android.core.history.presentation.season

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.competitiondropdownselector.CompetitionDropdownSelector
import com.bradara.android.core.history.presentation.season.matches.HistorySeasonMatchesScreen
import com.bradara.android.core.history.presentation.season.model.HistorySeasonTab
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewScreen
import com.bradara.android.core.history.presentation.season.teams.HistorySeasonTeamsScreen
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.pxToDp
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.header.detail.HeaderMediaContent
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabItem
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabRow
import com.bradara.feature.header.detail.ImageShowMediaHeaderContent
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The view model comes from Hilt by default, and passing one in replaces that instance.
 */
@Composable
fun HistorySeasonHubScreen(
    viewModel: HistorySeasonHubVewModel = hiltViewModel(),
) {

    // Reading value here recomposes the screen on each new state, so every value derived below
    // reflects the latest emission.
    val screenDataModel = viewModel.uiState.collectAsStateWithLifecycle().value
    val selectedTab = remember { mutableIntStateOf(0) }
    // initialPage is read only when the pager state is first remembered. pageCount is a lambda, so
    // tabItems.size is read each time the pager asks; for example, three tabs give pages 0 to 2.
    val pagerState = rememberPagerState(
        initialPage = screenDataModel.selectedTabIndex,
        pageCount = { screenDataModel.tabItems.size }
    )

    // Keyed on selectedTabIndex, so the pager jumps without animation whenever the view model
    // changes the tab. For example, index 2 scrolls to the third page.
    LaunchedEffect(screenDataModel.selectedTabIndex) {
        pagerState.scrollToPage(screenDataModel.selectedTabIndex)
    }

    // Keyed on currentPage. The inequality check stops a page change made by the effect above from
    // calling selectTab again with the same index, so state and pager do not loop.
    LaunchedEffect(pagerState.currentPage) {
        if (screenDataModel.selectedTabIndex != pagerState.currentPage) {
            viewModel.selectTab(pagerState.currentPage)
        }
    }

    val toolBarState = rememberCollapsingToolbarScaffoldState()
    val toggleState = remember { mutableStateOf(false) }
    val secondaryToggleState = remember { mutableStateOf(false) }

    // The theme from generalData wraps the whole scaffold, so the UefaTheme sizes, colors and
    // typography used in the header resolve against it.
    provideTheme(viewModel.generalData.theme) {
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxWidth(),
            state = toolBarState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbar = {
                HeaderWithSeasonPicker(
                    screenDataModel.header.mediaContent,
                    selectedTab,
                    screenDataModel.allSeasons,
                    screenDataModel.seasonYear,
                    viewModel::onSeasonSelected
                )
                // The tab row sits at the toolbar's bottom, under the header's season picker.
                HeaderDetailsTabRow(
                    pagerState = pagerState,
                    tabTitles = ArrayList(
                        screenDataModel.tabItems.map { it as HistorySeasonTab }.map { HeaderDetailsTabItem(it, ComposeStringBuilder(it.title)) },
                    ),
                )
            },
        ) {
            // Each page index selects one entry of tabItems. The cast assumes every entry is a
            // HistorySeasonTab and throws ClassCastException for any other type.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
            ) { pageIndex ->
                // Every tab shows the same season, with the hub's theme, error data and tab switch.
                when (screenDataModel.tabItems[pageIndex] as HistorySeasonTab) {
                    HistorySeasonTab.OVERVIEW -> HistorySeasonOverviewScreen(viewModel.generalData, screenDataModel.seasonYear)
                    HistorySeasonTab.MATCHES -> HistorySeasonMatchesScreen(viewModel.generalData, screenDataModel.seasonYear)
                    HistorySeasonTab.TEAMS -> HistorySeasonTeamsScreen(viewModel.generalData, screenDataModel.seasonYear)
                }
            }
        }
    }
}

/**
 * Shows the season dropdown and, for image headers, a description. allSeasons must not be empty,
 * because the fallback for an unknown year calls last(), which throws on an empty list.
 */
@Composable
fun HeaderWithSeasonPicker(
    mediaContent: HeaderMediaContent,
    selectedTab: MutableIntState,
    allSeasons: List<HistorySeasonsPickerItemViewModel>,
    seasonYear: Int,
    onSeasonSelected: (HistorySeasonsPickerItemViewModel, items: List<HistorySeasonsPickerItemViewModel>) -> Unit
) {
    // Falls back to the last season when the requested year is not in the list
    val current = allSeasons.firstOrNull { it.seasonYear() == seasonYear } ?: allSeasons.last()

    // Children stack from the column's bottom edge, with 59.dp left free below them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 59.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {

        Row {

            // Each season becomes a switcher item whose id is its year as a string, so 2016
            // becomes "2016", and the same icon value of -1 is passed for every entry.
            val items: List<CompetitionSwitcherItem> =
                allSeasons.map {
                    CompetitionSwitcherItem(
                        competitionId = it.seasonYear().toString(),
                        competitionName = it.title,
                        competitionIcon = -1
                    )
                }

            // The selected item is built the same way from current, so its id equals that of the
            // matching entry in items.
            val selected = CompetitionSwitcherItem(
                competitionId = current.seasonYear().toString(),
                competitionName = current.title,
                competitionIcon = -1,
            )

            // On selection, the item's id string is matched back to a season by year. An id with
            // no match is ignored, and a match is passed to onSeasonSelected together with the
            // whole list.
            CompetitionDropdownSelector(
                availableCompetitons = items,
                selectedCompetition = selected,
                onCompetitionSelected = { item ->
                    allSeasons.firstOrNull { it.seasonYear().toString() == item.competitionId }
                        ?.let { onSeasonSelected(it, allSeasons) }
                },
                modifier = Modifier
                    .padding(start = UefaTheme.sizes.spacing.s),
                minWidth = (selectedTab.intValue.pxToDp() - 56.dp),
                offset = DpOffset(0.dp, UefaTheme.sizes.spacing.m),
                enabled = false,
                textStyle = UefaTheme.typography.s_150_System,
                expanded = false
            )
        }

        (mediaContent as? ImageShowMediaHeaderContent)?.description?.let {
            // Text appears only for an ImageShowMediaHeaderContent with a non-null description,
            // capped at two lines. Other media types show only the picker.
            AutoDownscaleText(
                text = it,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = UefaTheme.sizes.spacing.l),
                style = UefaTheme.typography.l_130_SystemBold,
                maxLines = 2,
                color = UefaTheme.colors.neutral.text01

            )
        }
    }
}
