/*
 * Renders a player's season statistics screen with Jetpack Compose. PlayerSeasonStatsScreen
 * branches on a UIState: loading shows a progress indicator, error shows an empty-state message,
 * and success passes the data to PlayerSeasonStats. PlayerSeasonStats builds a header row with
 * competition and phase dropdowns and a compare button. Below that it shows an optional top scorer
 * video card, then the stats body drawn by playerStatsScreenComponent. Every user action goes up
 * through the callback parameters, so these composables change no screen state themselves.
 */
package com.bradara.android.core.ui.player.seasonstats

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.android.core.component.ui.compose.dropdown.DropdownSwitcher
import com.bradara.feature.common.components.informativecard.InformativeCardData
import com.bradara.android.core.ui.player.compose.playerStatsScreenComponent
import com.bradara.android.core.ui.playerclubstats.primaryResId
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.stats.comparison.components.StatsComparisonButtonComponent

/**
 * Lays out one loaded PlayerSeasonStatsState, with the switchers and the compare button stacked
 * above the video card and the stats content.
 */
@Composable
fun PlayerSeasonStats(
    state: PlayerSeasonStatsState,
    informationCardData: InformativeCardData,
    onCompetitionSelected: (CompetitionSwitcherItem) -> Unit,
    onPhaseSelected: (String) -> Unit,
    onTopPerformanceClick: () -> Unit,
    onExpandCollapseClick: (String, String?) -> Unit,
    onCompareClick: () -> Unit,
) {
    Column {
        Row {
            Column {
                // The competition switcher shows when there are two or more competitions, or
                // exactly one and showDropdownForSingleItem is set. For example, a single
                // competition with the flag false hides it.
                if (state.availableCompetitions.size > 1 || (state.availableCompetitions.size == 1 && state.showDropdownForSingleItem)) {
                    val selectedItem = state.selectedCompetition
                    // The switcher also needs a selected competition, because its icon comes from
                    // that item. With a null selection no switcher is drawn.
                    if (selectedItem != null) {
                        DropdownSwitcher(
                            items = state.availableCompetitions,
                            selectedItem = selectedItem,
                            dropdownIcon = selectedItem.competitionIcon,
                            isExpanded = false,
                            onItemClicked = onCompetitionSelected
                        )
                    }
                }
                // A phase switcher appears only when there are at least two phases to choose from.
                // A single phase gives no real choice, so none is drawn.
                if (state.availablePhases.size > 1) {
                    AnimatedVisibility(visible = true) {
                        DropdownSwitcher(
                            items = state.availablePhases,
                            selectedItem = state.selectedPhase,
                            isExpanded = false,
                            onItemClicked = onPhaseSelected
                        )
                    }
                }
            }
            // The weighted spacer takes all free width, which pushes the compare button to the far
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The compare button only needs at least one competition, so it can show even when the
            // competition switcher is hidden.
            if (state.availableCompetitions.isNotEmpty()) {
                StatsComparisonButtonComponent(onClick = { onCompareClick() })
            }
        }

        // The video card is drawn only when the state carries a top scorer model. Its click calls
        // the model's own onVideoClicked, not a parameter of this composable.
        state.topScorerVideoCardModel?.let {
            TopScorerVideo(it.topScorerVideoCardUiModel) { it.onVideoClicked() }
        }

        playerStatsScreenComponent(
            playerSeasonStats = state.playerSeasonStats,
            historicalCardData = state.historicalCardData,
            informationCardData = informationCardData,
            onTopPerformanceClick = onTopPerformanceClick,
            onExpandCollapseClick = onExpandCollapseClick
        )
    }
}

@Composable
fun PlayerSeasonStatsScreen(
    state: UIState<PlayerSeasonStatsState>,
    informationCardData: InformativeCardData,
    onCompetitionSelected: (CompetitionSwitcherItem) -> Unit,
    onPhaseSelected: (String) -> Unit,
    onTopPerformanceClick: () -> Unit,
    onExpandCollapseClick: (String, String?) -> Unit,
    onCompareClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxSize(),
    ) {
        when (state) {
            is UIState.Error -> primaryResId?.let {
                EmptyStateComponent(
                    titleResId = R.string.core_lib_player_stat_no_stats_available,
                    iconResId = it.toInt()
                )
            }

            // While loading, only the progress indicator fills the centred column.
            UIState.Loading -> LoadingProgress()
            is UIState.Success -> {
                PlayerSeasonStats(
                    state = state.data,
                    informationCardData = informationCardData,
                    onCompetitionSelected = onCompetitionSelected,
                    onPhaseSelected = onPhaseSelected,
                    onTopPerformanceClick = onTopPerformanceClick,
                    onExpandCollapseClick = onExpandCollapseClick,
                    onCompareClick = onCompareClick

                )
            }

            else -> {}
        }
    }
}

/**
 * Wraps the video card in a Box that takes only the card's own size, with medium theme spacing
 * around it, and forwards each tap to the given callback.
 */
@Composable
fun TopScorerVideo(videoCardUiModel: VideoCardUiModel, onVideoCardClicked: () -> Unit) {
    Box(modifier = Modifier.wrapContentSize()) {
        VideoCardComposeComponent(
            modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
            video = videoCardUiModel,
            onClick = { onVideoCardClicked() }
        )
    }
}
