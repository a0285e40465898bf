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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.euro2016.R
import com.bradara.feature.coefficients.components.model.CoefficientsExtraSlotDividerDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsTitlesDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel
import com.bradara.feature.coefficients.components.model.HFCoefficientsExtraSlotDividerDataModel
import com.bradara.feature.coefficients.presentation.model.CoefficientsScreenState
import com.bradara.feature.coefficients.presentation.model.CoefficientsTabState
import com.bradara.feature.coefficients.presentation.selector.UnselectAssociationAction
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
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
    val uiState by viewModel.screenState.collectAsStateWithLifecycle()
    provideTheme(viewModel.theme) {
        Column(Modifier.fillMaxSize().background(UefaTheme.colors.elevation.background)) {
            GlobalToolbar(
                type = ToolbarType.REGULAR_TOOLBAR,
                title = stringResource(R.string.coefficients_title),
                onActionTap = { if (it == ToolbarAction.Icon.Back) viewModel.navigator.goBack() },
            )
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
    TabRowComponent(
        selectedIndex = screen.availableTabs.indexOf(screen.selectedTab),
        titles = ArrayList(screen.tabTitles.map { ComposeStringBuilder(it) }),
        onTabSelected = viewModel::onTabSelected,
    )
    val tabState = screen.tabStates[screen.selectedTab] ?: return
    val rows by tabState.coefficients.collectAsStateWithLifecycle(initialValue = null)
    val selection = tabState.tabSelections
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            ChoiceRow(selection.typesList.map { stringResource(it.titleRes) }, selection.typesList.indexOf(selection.selectedType)) {
                viewModel.onSelectionTypeChanged(selection.typesList[it].id)
            }
            ChoiceRow(selection.seasonsList.map { CoefficientsScreenViewModel.formatSeasonYear(it) }, selection.seasonsList.indexOf(selection.selectedSeason)) {
                viewModel.onSelectionSeasonChanged(selection.seasonsList[it])
            }
            if (tabState.isFilerAccessible) AssociationFilter(tabState, viewModel)
            TitlesRow(selection.selectedType.titlesDataModel)
        }
        val loaded = rows
        if (loaded == null) {
            item { LoadingProgress() }
        } else {
            val shown = if (tabState.isFullRankings) loaded else loaded.take(screen.shortRankingsListSize)
            items(shown) { row ->
                when (row) {
                    is CoefficientsUiDataModel -> CoefficientsRow(row)
                    is CoefficientsExtraSlotDividerDataModel -> Text(
                        text = row.title,
                        modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
                        color = UefaTheme.colors.neutral.text02,
                        style = UefaTheme.typography.s_110_SystemSemiBold,
                    )
                    HFCoefficientsExtraSlotDividerDataModel -> HorizontalDivider(color = UefaTheme.colors.neutral.ui03)
                }
            }
            if (!tabState.isFullRankings && loaded.size > shown.size) {
                item {
                    ActionText(stringResource(R.string.coefficients_view_full_rankings), viewModel::onViewFullRankingsClick)
                }
            }
        }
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
    }
}

/** One line of choices (selection types or seasons); the chosen one in the interaction colour. */
@Composable
private fun ChoiceRow(labels: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(vertical = UefaTheme.sizes.spacing.s),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m),
    ) {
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

/** The filter button, and the filtered associations with a way to clear them. */
@Composable
private fun AssociationFilter(tabState: CoefficientsTabState, viewModel: CoefficientsScreenViewModel) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        ActionText(stringResource(R.string.player_ranking_filters_title), viewModel::onFilterClick)
        if (tabState.filteredAssociations.isNotEmpty()) {
            Text(
                text = tabState.filteredAssociations.joinToString { it.name },
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.s_150_System,
            )
            ActionText("\u2715", UnselectAssociationAction(viewModel))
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

/** The column titles of the selected type: info, the middle column (if any) and the end column. */
@Composable
private fun TitlesRow(titles: CoefficientsTitlesDataModel) {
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

/** One ranking row: the team with its rank and trend, then the row's values. */
@Composable
private fun CoefficientsRow(row: CoefficientsUiDataModel) {
    val values = when (row) {
        is CoefficientsUiDataModel.Clubs -> listOf(row.points)
        is CoefficientsUiDataModel.AccosiationClub -> listOf(row.clubs.orEmpty(), row.points)
        is CoefficientsUiDataModel.AccosiationSeason -> listOf(row.pointsAndClubs, row.average)
        else -> emptyList()
    }
    if (row.showDivider) HorizontalDivider(color = UefaTheme.colors.neutral.ui03)
    Row(
        Modifier.fillMaxWidth().padding(horizontal = UefaTheme.sizes.spacing.m, vertical = UefaTheme.sizes.spacing.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        renderTeamRankRow(
            modifier = Modifier.weight(1f),
            teamName = row.team.teamNameLocalized,
            rank = row.team.rank,
            trend = row.team.rankTrend,
            clubLogoData = row.team.clubLogoData,
            columnContent = null,
        )
        values.forEach { value ->
            Text(
                text = value,
                modifier = Modifier.weight(0.5f),
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.End,
                style = UefaTheme.typography.s_110_SystemSemiBold,
            )
        }
    }
}
