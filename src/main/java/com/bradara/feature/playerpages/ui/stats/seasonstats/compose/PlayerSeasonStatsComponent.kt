/*
 * Lays out a player's season stats screen as a padded column: a row of optional competition and
 * phase dropdowns, an optional top-scorer video card, then the stats content. All data comes from
 * the passed ui model, and each user action leaves through a supplied callback or the model's own
 * click handler, so the composable holds no state itself.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bradara.android.core.component.ui.compose.competitiondropdownselector.CompetitionDropdownSelector
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.playerpages.ui.stats.PlayerStatsContent
import com.bradara.feature.playerpages.ui.stats.seasonstats.model.PlayerDetailsSeasonStatsUiModel
import com.bradara.feature.stats.common.ui.PhaseDropdownSelector
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData

/**
 * The selection callbacks go straight to the child selectors, and the top-performance and
 * expand/collapse callbacks straight to PlayerStatsContent, unchanged.
 */
@Composable
internal fun PlayerSeasonStatsComponent(
    state: PlayerDetailsSeasonStatsUiModel,
    onCompetitionSelected: (CompetitionSwitcherItem?) -> Unit,
    onPhaseSelected: (StatsPhaseDropDownSelectorData) -> Unit,
    onTopPerformanceClick: () -> Unit,
    onExpandCollapseClick: (Int, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m),
    ) {
        val availableCompetitions = state.availableCompetitions
        Row(
            horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs),
            verticalAlignment = Alignment.Top,
        ) {
            // A single competition only gets a selector when the model asks for it
            if (availableCompetitions.size > 1 || availableCompetitions.size == 1 && state.showDropdownForSingleItem) {
                // Even when the list qualifies, a null selected competition hides the selector
                // entirely.
                state.selectedCompetition?.let { selectedCompetition ->
                    Box(
                        modifier =
                            Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                                .background(UefaTheme.colors.neutral.text01.copy(alpha = 0.1f))
                                .padding(vertical = UefaTheme.sizes.spacing.xs),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        CompetitionDropdownSelector(
                            modifier = Modifier.fillMaxWidth(),
                            availableCompetitons = availableCompetitions,
                            selectedCompetition = selectedCompetition,
                            enabled = true,
                            onCompetitionSelected = onCompetitionSelected,
                        )
                    }
                }
            }

            val availablePhases = state.availablePhases
            // The phase selector animates in and out and is visible only when there are at least
            // two phases to choose between.
            AnimatedVisibility(
                visible = availablePhases.size > 1,
                modifier = Modifier.weight(1f),
            ) {
                PhaseDropdownSelector(
                    availablePhases = availablePhases,
                    selectedPhase = state.selectedPhase,
                    onPhaseSelected = onPhaseSelected,
                    fillWidth = true,
                )
            }
        }

        // The video card appears only when the model carries one; its click drops the card's own
        // arguments and calls the model's onVideoClicked.
        state.topScorerVideoCardModel?.let { topScorerVideo ->
            TopScorerVideoCard(
                videoCardUiModel = topScorerVideo.topScorerVideoCardUiModel,
                onVideoCardClicked = { topScorerVideo.onVideoClicked() },
            )
        }

        // Rendered unconditionally, so the stats list shows below the selectors even when neither
        // a dropdown nor a video card is present.
        PlayerStatsContent(
            model = state.playerSeasonStats,
            historicalCardData = state.historicalCardData,
            onTopPerformanceClick = onTopPerformanceClick,
            onExpandCollapseClick = onExpandCollapseClick,
        )
    }
}

/**
 * Wraps the shared video card at its natural size and drops both values the card reports on click,
 * giving callers a plain no-argument callback.
 */
@Composable
fun TopScorerVideoCard(videoCardUiModel: VideoCardUiModel, onVideoCardClicked: () -> Unit) {
    Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.TopStart) {
        VideoCardComposeComponent(
            model = videoCardUiModel,
            onCardClicked = { _, _ -> onVideoCardClicked() },
        )
    }
}
