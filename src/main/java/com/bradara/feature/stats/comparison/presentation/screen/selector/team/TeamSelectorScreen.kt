package com.bradara.feature.stats.comparison.presentation.screen.selector.team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButton
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.search.PkSearchField
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonTeamSelectionComponent
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.stats.comparison.presentation.screen.navigation.StatsComparisonHomeDestination

@Composable
fun TeamSelectorScreen(
    navController: NavController,
    theme: Theme,
    competitionId: String?,
    viewModel: StatsComparisonTeamSelectorViewModel = hiltViewModel()
) {
    // Runs initWith once per competitionId value, including null, rather than on every
    // recomposition; a new id runs it again.
    LaunchedEffect(competitionId) {
        viewModel.initWith(competitionId)
    }
    provideTheme(theme) {
        // onSelect only builds the home route string from the position and the tapped team;
        // teamItems does the navigation.
        TeamSelectorContent(
            model = viewModel.screenModel,
            navController = navController,
            onSelect = StatsComparisonHomeDestination::createRoute,
            onQueryChange = viewModel::onTeamQueryChange
        )
    }
}

@Composable
fun TeamSelectorContent(
    model: TeamSelectorScreenModel,
    navController: NavController,
    onSelect: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
    onQueryChange: (String) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val teamsState = model.teams.collectAsStateWithLifecycle()
    val positionState = model.position.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, RectangleShape)
    ) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xl))
        // Popping the back stack leaves without any selection.
        CloseButton(
            modifier = Modifier
                .padding(
                    horizontal = UefaTheme.sizes.spacing.m,
                    vertical = UefaTheme.sizes.spacing.m
                )
                .align(Alignment.End),
            iconColor = UefaTheme.colors.neutral.text01,
            onClick = { navController.popBackStack() }
        )
        // Each query change goes straight to the view model, which updates model.teams.
        PkSearchField(
            Modifier.padding(horizontal = UefaTheme.sizes.spacing.xl),
            null,
            stringResource(R.string.search_hint_search_teams),
            onQueryChange
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xl))
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.background(UefaTheme.colors.elevation.elevation01, RectangleShape)
        ) {
            // Emission order sets the grid order: header row, then the teams four to a row, then a
            // full-width spacer.
            addSectionHeader(this, model.titleRes)
            // Position and teams are the latest collected values, so a tap builds its route with
            // the position current at that composition.
            teamItems(this, positionState.value, teamsState.value, navController, onSelect)
            addPlaceholderItem(this)
        }
    }
}

// Each team navigates to the route built by onSelect for the given position
fun teamItems(
    scope: LazyGridScope,
    position: StatsComparisonItemPosition,
    teams: List<SelectionItem>,
    navController: NavController,
    onSelect: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String
) {
    // Every item's model must be a StatsComparisonItemUiModel.TypeTeam.Team, or this cast throws a
    // ClassCastException.
    scope.items(teams) { item ->
        StatsComparisonTeamSelectionComponent(
            item.model as StatsComparisonItemUiModel.TypeTeam.Team,
            item.isSelected,
            { navController.navigate(onSelect(position, item.model)) }
        )
    }
}

fun addSectionHeader(
    scope: LazyGridScope,
    section: Int
) {
    // Spanning maxLineSpan makes the header fill a whole row instead of one of the four cells.
    scope.item(span = { GridItemSpan(maxLineSpan) }) {
        Text(text = stringResource(id = section))
    }
}

// Full-width trailing item of the grid
fun addPlaceholderItem(scope: LazyGridScope) {
    scope.item(span = { GridItemSpan(maxLineSpan) }) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xl))
    }
}
