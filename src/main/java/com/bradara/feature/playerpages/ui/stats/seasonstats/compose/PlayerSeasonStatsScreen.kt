/*
 * Loads a player's season stats for one competition through a view model and draws a loading
 * spinner, an empty-stats message or a scrolling list, depending on the view model's state. The
 * screen's inputs go to loadData, and the collected uiState picks which branch is drawn. On
 * success, Content turns each list item into either the season stats component or a comparison
 * section. The stats component reports phase and competition changes straight to the view model,
 * while top-performance, expand/collapse and comparison clicks go back to the caller.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel
import com.bradara.feature.playerpages.models.PlayerSeasonStatsData
import com.bradara.feature.playerpages.ui.overview.model.RelatedPlayer
import com.bradara.feature.playerpages.ui.stats.seasonstats.model.PlayerDetailsSeasonStatsUiModel
import com.bradara.feature.playerpages.ui.stats.seasonstats.model.PlayerStatsRelatedPlayersUiModel
import com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel.PlayerSeasonStatsState
import com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel.PlayerSeasonStatsViewModel
import com.bradara.feature.stats.common.models.cachedPrimaryResId

@Composable
internal fun PlayerSeasonStatsScreen(
  competitionId: String,
  playerId: String,
  position: PlayerFieldPosition?,
  seasonStatsData: PlayerSeasonStatsData,
  headerPlayerUIModel: PlayerDetailsHeaderUIModel,
  relatedPlayers: List<RelatedPlayer>?,
  hasComparison: Boolean,
  onTopPerformanceClick: () -> Unit,
  onExpandCollapseClick: (Int, Boolean) -> Unit,
  onComparisonPlayerClicked: (RelatedPlayer) -> Unit,
) {
  // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
  // reuse the same loaded state instead of creating a new one.
  val viewModel: PlayerSeasonStatsViewModel = viewModel()
  // The load restarts only when playerId, competitionId or relatedPlayers changes. A new position,
  // seasonStatsData or header model alone does not trigger a reload.
  LaunchedEffect(playerId, competitionId, relatedPlayers) {
    viewModel.loadData(competitionId, playerId, position, seasonStatsData, relatedPlayers)
  }
  Column(modifier = Modifier.fillMaxSize().background(UefaTheme.colors.elevation.background)) {
    // The state is collected only while the lifecycle is at least STARTED. Reading value here
    // makes the branch recompose on each new state.
    when (val uiState = viewModel.uiState.collectAsStateWithLifecycle().value) {
      is UIState.Error -> {
        // Without the empty-stats image (stats resources not set yet) the error state draws
        // nothing, leaving only the background column.
        cachedPrimaryResId?.let { icon ->
          EmptyStateComponent(
            R.string.core_lib_player_stat_no_stats_available,
            icon,
            modifier = Modifier.fillMaxSize(),
          )
        }
      }
      UIState.Loading -> LoadingProgress()
      is UIState.Success -> Content(
        uiState.data,
        headerPlayerUIModel,
        viewModel,
        hasComparison,
        onTopPerformanceClick,
        onExpandCollapseClick,
        onComparisonPlayerClicked,
      )
    }
  }
}

/**
 * Draws the loaded items and needs the view model itself, not just its state, because the
 * comparison section reads its relatedPlayers and playerId directly.
 */
@Composable
internal fun Content(
  data: PlayerSeasonStatsState,
  selectedPlayerData: PlayerDetailsHeaderUIModel,
  viewModel: PlayerSeasonStatsViewModel,
  hasComparison: Boolean,
  onTopPerformanceClick: () -> Unit,
  onExpandCollapseClick: (Int, Boolean) -> Unit,
  onComparisonPlayerClicked: (RelatedPlayer) -> Unit,
) {
  LazyColumn(
    modifier = Modifier.fillMaxSize(),
    contentPadding = PaddingValues(
      top = UefaTheme.sizes.spacing.l,
      bottom = UefaTheme.sizes.spacing.m,
    ),
  ) {
    // Items are drawn in list order. An item that is neither of the two handled models draws
    // nothing.
    items(data.items) { uiModel ->
      when (uiModel) {
        is PlayerDetailsSeasonStatsUiModel -> PlayerSeasonStatsComponent(
          uiModel,
          onPhaseSelected = viewModel::onPhaseSelected,
          onCompetitionSelected = viewModel::onCompetitionSelected,
          onTopPerformanceClick = onTopPerformanceClick,
          onExpandCollapseClick = onExpandCollapseClick,
        )
        is PlayerStatsRelatedPlayersUiModel -> {
          // The whole list is searched, so the comparison still finds the stats wherever the stats
          // item sits. If there are several stats items, only the first counts.
          val seasonStats = data.items.firstOrNull { it is PlayerDetailsSeasonStatsUiModel } as? PlayerDetailsSeasonStatsUiModel
          val stats = seasonStats?.playerSeasonStats
          // The comparison is only offered when the player has at least one stats category
          if (stats != null && (
              stats.attakingStats != null ||
                stats.defendingStats != null ||
                stats.distributionStats != null ||
                stats.goalkeepingStats != null ||
                stats.disciplinaryStats != null ||
                stats.keyStats != null
              )
          ) {
            // The selected player is never offered as his own comparison
            val players = viewModel.relatedPlayers?.filter { player -> viewModel.playerId != player.id }
            // With no related players there is no section. An empty list after filtering is still
            // passed on. For example, related players [A, B] with playerId A pass a new ArrayList
            // holding only [B].
            if (players != null) {
              PlayerComparisonSection(selectedPlayerData, ArrayList(players), hasComparison, onComparisonPlayerClicked)
            }
          }
        }
      }
    }
  }
}
