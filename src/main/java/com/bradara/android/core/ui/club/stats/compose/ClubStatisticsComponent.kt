/*
 * Draws a club's statistics screen from a UI state: a loading spinner, an empty screen for errors,
 * or the loaded content. For loaded content, Content stacks an optional competition dropdown, an
 * optional phase dropdown and either the stats sections or the empty screen. The dropdowns only
 * report the user's choice to ClubStatsViewModel. Any new data then comes back through a new state
 * passed to StatsScreenComponent. Phases are turned into dropdown items by toDropDownItem, and
 * each pick is mapped back to the phase it came from.
 */
package com.bradara.android.core.ui.club.stats.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.android.core.component.ui.compose.competitiondropdownselector.CompetitionDropdownSelector
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.informativecard.InformativeCardData
import com.bradara.android.core.ui.club.stats.ClubStatsState
import com.bradara.android.core.ui.club.stats.ClubStatsViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.stats.StatsCompetitionPhase
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.stats.common.ui.PhaseDropdownSelector
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsSections

@Composable
fun ClubStatsState.Content(
    data: InformativeCardData,
    model: ClubStatsViewModel,
    @DrawableRes noStatsIconRes: Int,
    onPlayerSelected: (String) -> Unit,
    onExpandCollapseClick: (Int, Boolean) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The competition dropdown is drawn only when a competition is selected, because that
        // competition is passed as the current choice.
        selectedCompetition?.let {
            // A single competition only gets a switcher when the state asks for it
            if (availableCompetitions.size > 1 ||
                availableCompetitions.size == 1 &&
                showDropdownForSingleItem
            ) {
                CompetitionDropdownSelector(
                    availableCompetitons = availableCompetitions,
                    selectedCompetition = it,
                    enabled = true,
                    onCompetitionSelected = { competition -> model.onCompetitionSelected(competition) })
            }
        }
        // With one or no phases there is nothing to choose from, so no phase dropdown is drawn.
        if (availablePhases.size > 1) {
            // phaseItems keeps the order of availablePhases, so an item's index in it is also the
            // index of its phase.
            val phaseItems = availablePhases.map { it.toDropDownItem(competitionId) }
            // If no phase is selected, the first item is shown as the choice; first() is safe here
            // because this branch needs at least two phases.
            PhaseDropdownSelector(
                availablePhases = phaseItems,
                selectedPhase = selectedPhase?.toDropDownItem(competitionId) ?: phaseItems.first(),
                onPhaseSelected = { picked ->
                    availablePhases.getOrNull(phaseItems.indexOf(picked))?.let { model.onPhaseSelected(it) }
                },
                fillWidth = true,
            )
        }
        // The empty flag alone decides between the empty screen and the sections, whatever stats
        // holds.
        if (areStatsForPhaseEmpty) {
            EmptyScreen(noStatsIconRes)
        } else {
            StatsSections(stats, onPlayerSelected, data, onExpandCollapseClick)
        }
    }
}

/** A stats phase as an entry of the phase dropdown, in the given competition. */
private fun StatsPhaseDataModel.toDropDownItem(competitionId: String) =
    StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
        title = ComposeStringBuilder(title),
        phase = when (phase) {
            // This when has no else branch, so adding a StatsCompetitionPhase value breaks
            // compilation until it is mapped here.
            StatsCompetitionPhase.PREQUALIFYING -> CompetitionPhaseModel.PREQUALIFYING
            StatsCompetitionPhase.QUALIFYING -> CompetitionPhaseModel.QUALIFYING
            StatsCompetitionPhase.TOURNAMENT -> CompetitionPhaseModel.TOURNAMENT
        },
        competitionId = competitionId,
    )

@Composable
fun EmptyScreen(@DrawableRes iconRes: Int) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The message text is always the same no-stats string; only the icon comes from the
        // caller.
        EmptyStateComponent(R.string.core_lib_player_stat_no_stats_available, iconRes)
    }
}

@Composable
fun StatsScreenComponent(
    state: UIState<ClubStatsState>,
    informativeCardData: InformativeCardData,
    viewModel: ClubStatsViewModel,
    @DrawableRes noStatsIconRes: Int,
    onPlayerSelected: (String) -> Unit,
    onExpandCollapseClick: (Int, Boolean) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Errors reuse the no-stats empty screen.
        when (state) {
            // No dropdowns are drawn while loading, because they need a loaded state.
            UIState.Loading -> LoadingProgress()
            is UIState.Success -> {
                // The loaded state becomes the receiver of Content, which reads its competitions,
                // phases and stats directly.
                state.data.Content(
                    data = informativeCardData,
                    model = viewModel,
                    noStatsIconRes = noStatsIconRes,
                    onPlayerSelected = onPlayerSelected,
                    onExpandCollapseClick = onExpandCollapseClick
                )
            }

            is UIState.Error -> EmptyScreen(noStatsIconRes)
        }
    }
}
