/*
 * Shows the player picker for a stats comparison. It first asks the view model to initialise from
 * the navigation parameter, then renders loading, error or content from the view model's state. On
 * success, each pick goes to StatsComparisonHomeDestination::createRoute and each search edit to
 * onPlayerQueryChange. The screen model's flows decide between a grouped and a flat player list,
 * and the close button pops the back stack.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.component.ui.compose.buttons.close.IconCloseButton
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.search.PkSearchField
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.presentation.screen.navigation.StatsComparisonHomeDestination

@Composable
fun PlayerSelectorScreen(
    navController: NavController, theme: Theme, viewModel: StatsComparisonPlayerSelectorViewModel = hiltViewModel(), playerSelectionParam: String?
) {
    // Keyed on the parameter. Recomposing with the same one does not rerun initWith, but a new one
    // cancels the running effect and starts another.
    LaunchedEffect(playerSelectionParam) {
        viewModel.initWith(playerSelectionParam)
    }
    provideTheme(theme) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so
        // state updates pause while the screen is in the background.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Any UIState other than Success or Loading shows PkAppError with the view model's
        // errorData, not data taken from the state itself.
        when (val uiState = state) {
            is UIState.Success -> PlayerSelectorContent(
                navController, uiState.data, StatsComparisonHomeDestination::createRoute, viewModel::onPlayerQueryChange
            )
            is UIState.Loading -> LoadingProgress()
            else -> PkAppError(data = viewModel.errorData)
        }
    }
}

/**
 * Stateless layout over one screen model. Apart from popping the back stack on close, it reports
 * outward only through the two callbacks.
 */
@Composable
fun PlayerSelectorContent(
    navController: NavController,
    model: PlayerSelectorScreenModel,
    onClick: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
    onQueryChange: (String) -> Unit,
) {
    // Both flows are collected here, so writing a new value to showGrouped or players recomposes
    // this content without needing a new model.
    val showGrouped by model.showGrouped.collectAsStateWithLifecycle()
    val players by model.players.collectAsStateWithLifecycle()
    // Keeps the content below the status bar
    Spacer(modifier = Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))
    // The Spacer above is a sibling of this Column, not inside it, so whether it pushes the Column
    // down depends on how the caller lays them out.
    Column(
        modifier = Modifier
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
        IconCloseButton(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs, vertical = UefaTheme.sizes.spacing.xs)
                .align(Alignment.End),
            iconColor = UefaTheme.colors.brand.link,
            onClick = { navController.popBackStack() }
        )
        // The when is used as an expression, so it must cover every Gender value to compile; a new
        // Gender needs its own hint here.
        val hint = when (model.gender) {
            Gender.MALE -> R.string.search_hint_search_players
            Gender.FEMALE -> R.string.search_hint_search_players_female
        }
        PkSearchField(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
            placeholderText = stringResource(hint),
            onQueryChange = onQueryChange
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
        // Grouped mode reads playerGroupsByPosition and playerAverage straight from the model as
        // plain lists. Flat mode uses the collected players, so only the flat list follows later
        // updates.
        if (showGrouped) {
            PlayerSelectorGroupedContent(
                navController, model.itemPosition, model.playerGroupsByPosition, model.playerAverage, onClick
            )
        } else {
            PlayerSelectorPlainListContent(
                navController, model.itemPosition, players, onClick
            )
        }
    }
}
