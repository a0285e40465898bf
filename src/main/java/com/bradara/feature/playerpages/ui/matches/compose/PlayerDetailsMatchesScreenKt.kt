/*
 * Entry screen for a player's matches. It gets the view model, asks it once to load matches for
 * the given competition, team, season and player, and switches on the collected UI state between a
 * loading indicator, the content and an error view. Content builds a pull-to-refresh state whose
 * callback reloads the same ids through the view model, and attaches the pull gesture only while
 * the model allows it. The toolbar's collapse progress is passed down so the list can decide when
 * refreshing is allowed.
 */
package com.bradara.feature.playerpages.ui.matches.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.ui.matches.model.PlayerDetailsMatchesListUiModel
import com.bradara.feature.playerpages.ui.matches.viewmodel.PlayerDetailsMatchesViewModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState

@Composable
fun PlayerDetailsMatchesScreen(
    competitionId: String,
    teamId: String,
    seasonId: String?,
    playerId: String,
    scaffoldState: CollapsingToolbarScaffoldState,
    competitionThemeFactory: CompetitionTheme.Factory
) {
    val viewModel: PlayerDetailsMatchesViewModel = viewModel()
    // Read during composition, so each change in toolbar progress recomposes the screen and passes
    // the new value down.
    val topOffset = scaffoldState.toolbarState.progress

    // Keyed on Unit, so loading starts once when the screen enters composition; later changes to
    // the ids do not start it again.
    LaunchedEffect(Unit) {
        viewModel.loadMatchesForTeam(
            competitionId,
            teamId,
            seasonId,
            playerId
        )
    }

    // Collection pauses while the lifecycle is below the started state, and the last value is
    // kept.
    val data by viewModel.uiState.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background)
    ) {
        when (val matchesList = data) {
            is UIState.Loading -> LoadingProgress()
            is UIState.Success -> {
                Content(
                    competitionId = competitionId,
                    teamId = teamId,
                    seasonId = seasonId,
                    playerId = playerId,
                    topOffset = topOffset,
                    data = matchesList.data,
                    competitionThemeFactory,
                    viewModel
                )
            }

            is UIState.Error -> ErrorStatusComponent()
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Content(
    competitionId: String,
    teamId: String,
    seasonId: String?,
    playerId: String,
    topOffset: Float,
    data: PlayerDetailsMatchesListUiModel,
    competitionThemeFactory: CompetitionTheme.Factory,
    viewModel: PlayerDetailsMatchesViewModel
) {
    // The lambda is remembered per set of ids and view model, so the pull-refresh state gets a
    // stable callback that always refreshes with the current ids.
    val onRefresh = remember(competitionId, viewModel, teamId, seasonId, playerId) {
        { viewModel.refresh(competitionId, teamId, seasonId, playerId) }
    }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = data.isRefreshing,
        onRefresh = onRefresh
    )

    // The pull gesture is attached only while pull-to-refresh is enabled; otherwise the modifier
    // chain is left unchanged and dragging cannot start a refresh.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .then(if (data.enablePullToRefresh) Modifier.pullRefresh(pullRefreshState) else Modifier)
    ) {
        PlayerDetailsMatchesContent(topOffset, viewModel, data, competitionThemeFactory, pullRefreshState)
    }
}
