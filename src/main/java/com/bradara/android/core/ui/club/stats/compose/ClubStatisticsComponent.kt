package com.bradara.android.core.ui.club.stats.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.android.core.component.ui.compose.dropdown.DropdownSwitcher
import com.bradara.feature.common.components.informativecard.InformativeCardData
import com.bradara.android.core.component.ui.compose.informativecard.InformativeExpandableModel
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.ui.club.stats.ClubStatsState
import com.bradara.android.core.ui.club.stats.ClubStatsViewModel
import com.bradara.android.core.ui.playerclubstats.primaryResId
import com.bradara.euro2016.R

@Composable
fun ClubStatsState.Content(
    data: InformativeCardData,
    model: ClubStatsViewModel,
    onPlayerSelected: (ListItemModel) -> Unit,
    onExpandCollapseClick: (Int, InformativeExpandableModel) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Switchers appear only once a competition is selected, so with no selection neither
        // switcher shows, however many competitions exist.
        selectedCompetition?.let {
            // A single competition only gets a switcher when the state asks for it
            if (availableCompetitions.size > 1 ||
                availableCompetitions.size == 1 &&
                showDropdownForSingleItem
            ) {
                DropdownSwitcher(items = availableCompetitions,
                    selected = it,
                    imageId = it.competitionIcon,
                    isCompact = false,
                    onItemClicked = { model.onCompetitionSelected(it) })
            }
        }
        // A single phase gets no switcher, unlike the competition switcher above.
        if (availablePhases.size > 1) {
            DropdownSwitcher(
                items = availablePhases,
                selected = selectedPhase,
                isCompact = false,
                onItemClicked = {
                    model.onPhaseSelected(it)
                })
        }
        // The switchers above stay visible when the chosen phase has no stats, so another phase or
        // competition can still be picked.
        if (areStatsForPhaseEmpty) {
            EmptyScreen()
        } else {
            ClubStatsComponent(stats, onPlayerSelected, data, onExpandCollapseClick)
        }
    }
}

@Composable
fun EmptyScreen() {
    // With no primaryResId nothing is drawn, not even the empty message.
    primaryResId?.let {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EmptyStateComponent(R.string.core_lib_player_stat_no_stats_available, it)
        }
    }
}

@Composable
fun StatsScreenComponent(
    state: UIState,
    informativeCardData: InformativeCardData,
    viewModel: ClubStatsViewModel,
    onPlayerSelected: (ListItemModel) -> Unit,
    onExpandCollapseClick: (Int, InformativeExpandableModel) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Success data must be a ClubStatsState or the cast throws. Errors reuse the no-stats
        // empty screen, and any other state draws nothing.
        when (state) {
            UIState.Loading -> LoadingProgress()
            is UIState.Success -> {
                (state.data as ClubStatsState).Content(
                    data = informativeCardData,
                    model = viewModel,
                    onPlayerSelected = onPlayerSelected,
                    onExpandCollapseClick = onExpandCollapseClick
                )
            }

            is UIState.Error -> EmptyScreen()
            else -> Unit
        }
    }
}
