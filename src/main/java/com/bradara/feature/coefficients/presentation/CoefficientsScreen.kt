/*
 * Renders the coefficients screen from the view model's screenState: a toolbar, then a loading
 * page, an error page or the tab content. The share action asks the view model for an intent,
 * which arrives on shareIntentEvent and is started through the navigator. The tab content reads
 * the selected tab's CoefficientsTabState, whose rows arrive on their own flow. It shows the type
 * and season choices, the association filter, the column titles, the rows, a last-update line and
 * the footer. Every choice goes to the view model and comes back as new state; the only local
 * state is the set of expanded rows.
 */
package com.bradara.feature.coefficients.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.euro2016.R
import com.bradara.feature.coefficients.components.composable.renderEdgeCaseInfo
import com.bradara.feature.coefficients.components.composable.renderFooter
import com.bradara.feature.coefficients.components.model.CoefficientsExtraSlotDividerDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsTitlesDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel
import com.bradara.feature.coefficients.components.model.HFCoefficientsExtraSlotDividerDataModel
import com.bradara.feature.coefficients.presentation.model.CoefficientsScreenState
import com.bradara.feature.coefficients.presentation.model.CoefficientsTabState
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.common.components.rankgraph.GraphItemData
import com.bradara.feature.common.components.rankgraph.RankGraph
import com.bradara.feature.common.components.rankgraph.RankType
import com.bradara.feature.common.components.row.ExpandableRowComponent
import com.bradara.feature.common.components.row.team.renderTeamRankRow
import com.bradara.feature.common.components.tabs.TabRowComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState

/**
 * The coefficients screen: toolbar, the tab row, and the selected tab's selection type, season,
 * association filter and rows. The filter opens the association selector through the view model.
 */
@Composable
fun CoefficientsScreenContent(navController: NavController, viewModel: CoefficientsScreenViewModel) {
    // The lifecycle-aware collection pauses while the screen is below STARTED.
    val uiState by viewModel.screenState.collectAsStateWithLifecycle()
    // Keyed on the view model, so the loop runs for as long as this composable stays in the
    // composition. Each share intent is received once and handed to the navigator.
    LaunchedEffect(viewModel) {
        for (intent in viewModel.shareIntentEvent) viewModel.navigator.startExternalIntent(intent)
    }
    // Resolved during composition, because onActionTap runs outside composition where
    // stringResource cannot be called.
    val shareTitle = stringResource(R.string.core_lib_share_app_chooser)
    provideTheme(viewModel.theme) {
        Column(Modifier.fillMaxSize().background(UefaTheme.colors.elevation.background)) {
            GlobalToolbar(
                type = ToolbarType.REGULAR_TOOLBAR,
                title = stringResource(R.string.coefficients_title),
                list = listOf(ToolbarAction.Icon.Share),
                onActionTap = {
                    when (it.actionType) {
                        // Back leaves the screen and share passes the resolved chooser title on.
                        // Every other action type is ignored.
                        ToolbarActionType.BACK -> viewModel.navigator.goBack()
                        ToolbarActionType.SHARE -> viewModel.onShareClick(shareTitle)
                        else -> {}
                    }
                },
            )
            // Copying the state to a local val lets the when smart-cast it to Success and read its
            // data.
            when (val state = uiState) {
                is UIState.Loading -> LoadingPage()
                is UIState.Error -> PkAppError(
                    modifier = Modifier.fillMaxSize(),
                    data = PkAppErrorData(
                        title = ComposeStringBuilder(stringResource(R.string.something_went_wrong_error_message)),
                        iconResId = viewModel.uiResources.getEmptyGoal(),
                    ),
                )
                is UIState.Success -> CoefficientsTabs(state.data, viewModel)
            }
        }
    }
}

@Composable
private fun CoefficientsTabs(screen: CoefficientsScreenState, viewModel: CoefficientsScreenViewModel) {
    // The tab row's index is the selected tab's position in availableTabs, and it is -1 if that
    // tab is not listed. The titles are wrapped in an ArrayList because the component takes one.
    TabRowComponent(
        selectedIndex = screen.availableTabs.indexOf(screen.selectedTab),
        titles = ArrayList(screen.tabTitles.map { ComposeStringBuilder(it) }),
        onTabSelected = viewModel::onTabSelected,
    )
    // With no state for the selected tab, only the tab row is shown.
    val tabState = screen.tabStates[screen.selectedTab] ?: return
    // Null until the rows flow first emits. The list uses null to show a progress indicator.
    val rows by tabState.coefficients.collectAsStateWithLifecycle(initialValue = null)
    val selection = tabState.tabSelections
    // One row open at a time, among the rows of the chosen type and season.
    val expandedRows = remember(screen.selectedTab, selection) { mutableStateOf(emptySet<Int>()) }
    LazyColumn(Modifier.fillMaxSize()) {
        // The choice rows, the filter and the titles form one list item, so they scroll away
        // together with the rows.
        item {
            // A tap gives a position in typesList, which is turned back into that type's id for
            // the view model. If the selected type is missing, the index is -1 and no label is
            // highlighted.
            ChoiceRow(selection.typesList.map { stringResource(it.titleRes) }, selection.typesList.indexOf(selection.selectedType)) {
                viewModel.onSelectionTypeChanged(selection.typesList[it].id)
            }
            // The seasons are labelled through formatSeasonYear, and the chosen season value
            // itself is sent back.
            ChoiceRow(selection.seasonsList.map { CoefficientsScreenViewModel.formatSeasonYear(it) }, selection.seasonsList.indexOf(selection.selectedSeason)) {
                viewModel.onSelectionSeasonChanged(selection.seasonsList[it])
            }
            // The filter appears only for tabs whose state marks it as accessible.
            if (tabState.isFilerAccessible) AssociationFilter(tabState, viewModel)
            TitlesRow(selection.selectedType.titlesDataModel)
        }
        val loaded = rows
        if (loaded == null) {
            item { LoadingProgress() }
        } else {
            // Outside full rankings, only the first shortRankingsListSize items are shown, and
            // divider items count toward that size. For example, 40 items with a size of 10 show
            // the first 10.
            val shown = if (tabState.isFullRankings) loaded else loaded.take(screen.shortRankingsListSize)
            // Each item is drawn by its kind: a ranking row, a titled divider, or a plain divider
            // line.
            itemsIndexed(shown) { index, row ->
                when (row) {
                    is CoefficientsUiDataModel -> CoefficientsRow(row, index, expandedRows)
                    is CoefficientsExtraSlotDividerDataModel -> Text(
                        text = row.title,
                        modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
                        color = UefaTheme.colors.neutral.text02,
                        style = UefaTheme.typography.s_110_SystemSemiBold,
                    )
                    HFCoefficientsExtraSlotDividerDataModel -> HorizontalDivider(color = UefaTheme.colors.neutral.ui03)
                }
            }
            // The link appears only when items were actually cut. With 8 items and a size of 10,
            // all 8 show and there is no link.
            if (!tabState.isFullRankings && loaded.size > shown.size) {
                item {
                    ActionText(stringResource(R.string.coefficients_view_full_rankings), viewModel::onViewFullRankingsClick)
                }
            }
        }
        // The last-update line is shown only when the tab has a date, and it follows the rows or
        // the progress indicator.
        tabState.lastUpdate?.let { lastUpdate ->
            item {
                Text(
                    text = stringResource(R.string.coefficients_last_update, lastUpdate),
                    modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
                    color = UefaTheme.colors.neutral.text02,
                    style = UefaTheme.typography.s_150_System,
                )
            }
        }
        // The footer shows only while no association is filtered and the list is the short one.
        if (tabState.filteredAssociations.isEmpty() && !tabState.isFullRankings) {
            item { renderFooter(tabState.footer, LEARN_MORE) }
        }
    }
}

/** One line of choices (selection types or seasons); the chosen one in the interaction colour. */
@Composable
private fun ChoiceRow(labels: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    // Laid out lazily, so a long season list scrolls sideways inside its own row.
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(vertical = UefaTheme.sizes.spacing.s),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m),
    ) {
        // Each label reports its own position. Only the label at selectedIndex takes the
        // interaction colour.
        items(labels.size) { index ->
            Text(
                text = labels[index],
                modifier = Modifier.clickable { onSelect(index) }.padding(horizontal = UefaTheme.sizes.spacing.s),
                color = if (index == selectedIndex) UefaTheme.colors.brand.interaction else UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_110_SystemSemiBold,
            )
        }
    }
}

/** The filter button, and each filtered association with its own remove. */
@Composable
private fun AssociationFilter(tabState: CoefficientsTabState, viewModel: CoefficientsScreenViewModel) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The filter label opens the association selector through the view model.
        ActionText(stringResource(R.string.player_ranking_filters_title), viewModel::onFilterClick)
        LazyRow(verticalAlignment = Alignment.CenterVertically) {
            // Each filtered association's name is followed by its own remove action.
            items(tabState.filteredAssociations) { association ->
                Text(
                    text = association.name,
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.s_150_System,
                )
                // The mark after the name removes only that association from the filter.
                ActionText("\u2715") { viewModel.unselectAssociation(association) }
            }
        }
    }
}

@Composable
private fun ActionText(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.clickable(onClick = onClick).padding(UefaTheme.sizes.spacing.m),
        color = UefaTheme.colors.brand.interaction,
        style = UefaTheme.typography.s_110_SystemSemiBold,
    )
}

/** The footer's and the edge-case note's "learn more": the settings name no page for it, so it opens nothing. */
private val LEARN_MORE: () -> Unit = {}

/** The column titles of the selected type: info, the middle column (if any) and the end column. */
@Composable
private fun TitlesRow(titles: CoefficientsTitlesDataModel) {
    // The weights split the width 1 : 0.5 : 0.5, so the info column gets half of it. Without a
    // middle column, info gets 1 / 1.5, or two thirds.
    Row(Modifier.fillMaxWidth().padding(horizontal = UefaTheme.sizes.spacing.m, vertical = UefaTheme.sizes.spacing.s)) {
        ColumnTitle(stringResource(titles.info), Modifier.weight(1f), TextAlign.Start)
        titles.medium?.let { ColumnTitle(stringResource(it), Modifier.weight(0.5f), TextAlign.End) }
        ColumnTitle(stringResource(titles.end), Modifier.weight(0.5f), TextAlign.End)
    }
}

@Composable
private fun ColumnTitle(text: String, modifier: Modifier, align: TextAlign) {
    Text(text, modifier, color = UefaTheme.colors.neutral.text02, textAlign = align, style = UefaTheme.typography.s_110_SystemSemiBold)
}

/**
 * One ranking row: the team with its rank and trend, then the row's values; a row with expanded
 * data opens on a tap to show it.
 */
@Composable
private fun CoefficientsRow(
    row: CoefficientsUiDataModel,
    index: Int,
    expandedRows: MutableState<Set<Int>>,
) {
    // Clubs show points; AccosiationClub shows clubs (empty when null) and points;
    // AccosiationSeason shows points-and-clubs and the average. Any other kind shows no values.
    val values = when (row) {
        is CoefficientsUiDataModel.Clubs -> listOf(row.points)
        is CoefficientsUiDataModel.AccosiationClub -> listOf(row.clubs.orEmpty(), row.points)
        is CoefficientsUiDataModel.AccosiationSeason -> listOf(row.pointsAndClubs, row.average)
        else -> emptyList()
    }
    val spacing = UefaTheme.sizes.spacing
    // The divider is drawn above the row only when the row asks for it.
    if (row.showDivider) HorizontalDivider(color = UefaTheme.colors.neutral.ui03)
    val expandedData = row.expandedData
    // A row is expandable only when it carries expanded data. The expanded set is shared by all
    // rows through their index.
    ExpandableRowComponent(
        index = index,
        expanded = expandedData != null,
        expandedState = expandedRows,
        infoContent = {
            renderTeamRankRow(
                modifier = Modifier.fillMaxWidth().padding(start = spacing.m),
                teamName = row.team.teamNameLocalized,
                rank = row.team.rank,
                trend = row.team.rankTrend,
                clubLogoData = row.team.clubLogoData,
                columnContent = null,
            )
        },
        dataContent = {
            // A row without the chevron keeps its values in the column of the others.
            Row(Modifier.padding(end = if (expandedData != null) spacing.s else spacing.l + spacing.m + spacing.s)) {
                // The values sit side by side at the end of the row, each with a medium start gap.
                values.forEach { value ->
                    Text(
                        text = value,
                        modifier = Modifier.padding(start = spacing.m),
                        color = UefaTheme.colors.neutral.text01,
                        textAlign = TextAlign.End,
                        style = UefaTheme.typography.s_110_SystemSemiBold,
                    )
                }
            }
        },
        expandedContent = { expandedData?.let { CoefficientsExpandedContent(it, LEARN_MORE) } },
    )
}

/** A row's expanded part: its seasons' graph with the edge-case note, or its matches played. */
@Composable
private fun CoefficientsExpandedContent(data: CoefficientsUiDataModel.ExpandedData, learnMore: () -> Unit) {
    // A graph expansion draws the seasons' graph, with higher values at the top.
    if (data is CoefficientsUiDataModel.GraphExpandedData) {
        // Only GraphItemData entries are plotted, and entries of any other type are dropped.
        RankGraph(rankType = RankType.HIGHER_VALUE_TOP, header = data.header, data = data.graphData.filterIsInstance<GraphItemData>())
        // The edge-case note is drawn only when the data has one, and its link uses the same
        // LEARN_MORE action.
        data.edgeCaseInfoData?.let { renderEdgeCaseInfo(it, learnMore) }
    } else if (data is CoefficientsUiDataModel.MatchesPlayedForCompetitionExpandedData) {
        // The competition name takes the remaining width, and the match count sits at the end.
        Row(Modifier.fillMaxWidth().padding(UefaTheme.sizes.spacing.m)) {
            Text(data.competitionName, Modifier.weight(1f), UefaTheme.colors.neutral.text01, style = UefaTheme.typography.s_150_System)
            Text(data.numberOfMatches.toString(), color = UefaTheme.colors.neutral.text01, style = UefaTheme.typography.s_110_SystemSemiBold)
        }
    }
}
