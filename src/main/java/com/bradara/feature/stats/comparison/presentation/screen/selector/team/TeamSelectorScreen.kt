/*
 * Shows the team picker for the stats comparison: TeamSelectorScreen passes its parameter to the
 * view model, collects the view model's UI state, and shows a loader, a generic error or
 * TeamSelectorContent. The content stacks a close button, a search field and a four-column grid.
 * The grid's full-width rows (average, section headers, legal text, trailing spacer) and team
 * cells are added by helper functions that take the grid scope. Tapping any entry passes its item
 * position and model to onSelect, which returns a route, and then navigates to that route. The
 * search field sends each query to the view model through onQueryChange.
 */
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
import com.bradara.android.core.component.ui.compose.buttons.close.IconCloseButton
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.search.PkSearchField
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonAverageSelection
import com.bradara.feature.stats.comparison.components.selection.TeamSelectionItem
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.utils.UIState
import androidx.compose.runtime.getValue
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.stats.comparison.presentation.screen.navigation.StatsComparisonHomeDestination

@Composable
internal fun TeamSelectorScreen(
    navController: NavController,
    theme: Theme,
    teamSelectionParam: String?,
    viewModel: StatsComparisonTeamSelectorViewModel = hiltViewModel()
) {
    // Runs initWith once per parameter value, including null, rather than on every
    // recomposition; a new value runs it again.
    LaunchedEffect(teamSelectionParam) {
        viewModel.initWith(teamSelectionParam)
    }
    // Everything below is drawn inside provideTheme with the given theme, including the loading
    // and error views.
    provideTheme(theme) {
        // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least
        // STARTED, so state updates pause when the screen is in the background.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The state is bound to a local val so the when can smart-cast it, which a delegated
        // property does not allow. Any state other than Success or Loading falls to the generic
        // error view. On success, routes come from StatsComparisonHomeDestination.createRoute.
        when (val uiState = state) {
            is UIState.Success -> TeamSelectorContent(
                model = uiState.data,
                navController = navController,
                onSelect = StatsComparisonHomeDestination::createRoute,
                onQueryChange = viewModel::onTeamQueryChange
            )
            is UIState.Loading -> LoadingProgress()
            else -> PkAppError(data = PkAppErrorData(ComposeStringBuilder(R.string.something_went_wrong_error_message)))
        }
    }
}

/**
 * The average first (when offered), then, while the search is empty, the followed teams and either
 * all teams or the playing and the knocked-out teams, as the remote settings group them; a search
 * shows only the matching teams. The teams legal text ends the grid.
 */
@Composable
internal fun TeamSelectorContent(
    model: TeamSelectorScreenModel,
    navController: NavController,
    onSelect: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
    onQueryChange: (String) -> Unit
) {
    // Both flows are collected here, so a search result or a change of layout mode recomposes the
    // grid without a new model.
    val allTeams by model.allTeams.collectAsStateWithLifecycle()
    val showTeamsGridOnly by model.showTeamsGridOnly.collectAsStateWithLifecycle()
    // One position applies to the whole screen, so every team and the average navigate with the
    // same position.
    val position = model.itemPosition
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, RectangleShape)
    ) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xl))
        // Popping the back stack leaves without a choice; no route is built.
        IconCloseButton(
            modifier = Modifier
                .padding(
                    horizontal = UefaTheme.sizes.spacing.m,
                    vertical = UefaTheme.sizes.spacing.m
                )
                .align(Alignment.End),
            iconColor = UefaTheme.colors.neutral.text01,
            onClick = { navController.popBackStack() }
        )
        // Each query change goes straight to the view model, which updates model.allTeams.
        PkSearchField(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xl),
            placeholderText = stringResource(R.string.search_hint_search_teams),
            onQueryChange = onQueryChange
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xl))
        // Team cells take one of the four columns each, while every non-team row spans
        // maxLineSpan, so it fills a whole row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.background(UefaTheme.colors.elevation.elevation01, RectangleShape)
        ) {
            // A null average adds no row, and the teams then start at the top of the grid.
            model.average?.let { average ->
                item(span = { GridItemSpan(maxLineSpan) }) {
                    StatsComparisonAverageSelection(average.item, average.isSelected) {
                        navController.navigate(onSelect(position, average.item))
                    }
                }
            }
            // When true, only the collected allTeams list is shown, with no headers and without
            // the followed, playing or knocked-out lists.
            if (showTeamsGridOnly) {
                teamItems(this, position, allTeams, navController, onSelect)
            } else {
                // The header is added only with the list, so an empty followed list leaves no
                // empty section.
                if (model.myTeams.isNotEmpty()) {
                    addSectionHeader(this, R.string.onboarding_following_clubs_section_teams_following)
                    teamItems(this, position, model.myTeams, navController, onSelect)
                }
                // In this mode the playing and knocked-out lists are ignored. The All teams header
                // is added even when allTeams is empty.
                if (model.displayAllTeamsGrouping) {
                    addSectionHeader(this, R.string.onboarding_following_clubs_section_all_teams)
                    teamItems(this, position, allTeams, navController, onSelect)
                } else {
                    // Each of the two lists gets its header only when it is non-empty; if both are
                    // empty, nothing follows the followed teams.
                    if (model.playingTeams.isNotEmpty()) {
                        addSectionHeader(this, R.string.onboarding_following_clubs_section_teams_playing)
                        teamItems(this, position, model.playingTeams, navController, onSelect)
                    }
                    if (model.knockedOutTeams.isNotEmpty()) {
                        addSectionHeader(this, R.string.onboarding_following_clubs_section_teams_knocked_out)
                        teamItems(this, position, model.knockedOutTeams, navController, onSelect)
                    }
                }
            }
            // A null disclaimer adds no row; otherwise the text spans the full width below the
            // last team section.
            model.teamsDisclaimerText?.let { text ->
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Text(
                        text = text,
                        modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
                        color = UefaTheme.colors.neutral.text03
                    )
                }
            }
            // Added last in every branch, so the grid always ends with this spacer row.
            addPlaceholderItem(this)
        }
    }
}

// Each team navigates to the route built by onSelect for the given position
internal fun teamItems(
    scope: LazyGridScope,
    position: StatsComparisonItemPosition,
    teams: List<SelectionItem<StatsComparisonItemUiModel.TypeTeam.Team>>,
    navController: NavController,
    onSelect: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String
) {
    // Each team fills one cell. The route is built on tap from the item's model, not when the item
    // is composed.
    scope.items(teams) { item ->
        TeamSelectionItem(
            item.item,
            item.isSelected,
            { navController.navigate(onSelect(position, item.item)) }
        )
    }
}

/**
 * Adds a full-width row holding the text of the string resource id in section, so a team section
 * starts on its own row.
 */
fun addSectionHeader(
    scope: LazyGridScope,
    section: Int
) {
    scope.item(span = { GridItemSpan(maxLineSpan) }) {
        // The string is resolved during composition, so it follows the current locale and
        // configuration.
        Text(text = stringResource(id = section))
    }
}

// Full-width trailing item of the grid
fun addPlaceholderItem(scope: LazyGridScope) {
    // A fixed spacer of the xl spacing size, so the last row of content does not end flush with
    // the grid's bottom edge.
    scope.item(span = { GridItemSpan(maxLineSpan) }) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xl))
    }
}
