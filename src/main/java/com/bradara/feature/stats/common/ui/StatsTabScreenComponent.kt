/*
 * Chooses what a competition's stats tab shows from the UI state that the view model emits,
 * collecting it with lifecycle awareness. While loading, it shows a centred spinner. On error, it
 * shows the error component. On success, it either hands the model to StatsTabComponent or shows
 * an empty state. Inside the content, a row click is routed by item kind: a player goes to
 * onPlayerItemClick with this competition's id, and a team goes to onTeamItemClick with its club
 * id.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.stats.common.StatsPageViewModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCardItemData

/**
 * Screen composable for a stats tab of a competition.
 *
 * Depending on the view model's UI state it shows a loading indicator, an error state,
 * an empty state when no group has any stats, or the stats tab content itself.
 */
@Composable
internal fun StatsTabScreen(
    competitionId: String,
    phase: String?,
    viewModel: StatsPageViewModel,
    lazyListState: LazyListState,
    onShowDetailedClick: (String, Stats.Type, ComposeStringBuilder, RSStatsHubConfig.Category?, CompetitionPhaseModel?, String) -> Unit,
    onPlayerItemClick: (playerId: String, competitionId: String) -> Unit,
    onTeamItemClick: (teamId: String) -> Unit,
    onScroll: (trackingAction: String) -> Unit
) {
    val dependencies = LocalDependencies.current
    val uiResources = dependencies.uiResources
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes
    // this function and re-runs the branch selection.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Binding the value to a local lets the Error and Success branches smart-cast it, which a
    // delegated property cannot be.
    when (val state = uiState) {
        UIState.Loading -> {
            Column(modifier = Modifier.fillMaxSize()) {
                // The box fills the screen and paints the background, so the spinner sits centred
                // on the whole tab rather than at the top.
                Box(
                    modifier = Modifier.fillMaxSize().background(UefaTheme.colors.elevation.background),
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = UefaTheme.colors.neutral.text01
                    )
                }
            }
        }

        is UIState.Error -> {
            Column(
                modifier = Modifier.Companion.fillMaxSize(),
            ) {
                ErrorStatusComponent()
            }
        }

        is UIState.Success -> {
            // A success still counts as empty when no carousel has items. For example, two
            // carousels with 0 items each, or no carousels at all, give false and show the empty
            // state. One carousel with 3 items gives true.
            val hasStats = state.data.carousels.any { it.items.isNotEmpty() }
            if (hasStats) {
                // The second argument of onActionClick is ignored. The tracking action passed to
                // onScroll is cast to String, so it must already be one.
                StatsTabComponent(
                    competitionId = competitionId,
                    model = state.data,
                    lazyListState = lazyListState,
                    onCardClick = onShowDetailedClick,
                    // A row of a card: a player opens the player, a team the team.
                    onActionClick = { item, _ ->
                        when (item) {
                            is StatsCardItemData.Player -> onPlayerItemClick(item.playerId, competitionId)
                            is StatsCardItemData.Team -> onTeamItemClick(item.clubId)
                        }
                    },
                    onCarouselChange = null,
                    onScroll = { onScroll(it as String) }
                )
            } else {
                // The competition's resources supply the empty-state icon, chosen for this phase.
                // The returned object must be CoreUiResources, or the cast throws.
                val resources = uiResources
                    .getResourcesForCompetition(
                        competitionId,
                        null,
                        ThemeCompetitionPhase.fromName(phase)
                    ) as CoreUiResources
                EmptyStateComponent(
                    textRes = com.bradara.euro2016.R.string.core_lib_player_stat_no_stats_available,
                    iconRes = resources.getEmptyGoal(),
                    modifier =
                    Modifier.fillMaxSize().background(color = UefaTheme.colors.elevation.background)
                )
            }
        }
    }
}
