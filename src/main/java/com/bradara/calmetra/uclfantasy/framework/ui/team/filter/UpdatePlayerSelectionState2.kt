package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import androidx.paging.map

import com.bradara.calmetra.uclfantasy.framework.Event

class UpdatePlayerSelectionState2(
    private val viewModel: CreatePlayerFilterViewModel
) {
    // Re-maps the current page of players to UI state using the filter options current at mapping time.
    suspend operator fun invoke(event: Event<Unit>) {
        // A null list stays null in state; no empty page is put in its place.
        val page = viewModel.currentState.paginatedPlayerList?.map { player ->
            viewModel.toPlayerUiState(
                player = player,
                filterOptions = viewModel.currentState.filterOptions
            )
        }
        // The page is built before setState, so only paginatedPlayerList is replaced and the other
        // fields come from the state at the time of the update.
        viewModel.setState {
            copy(paginatedPlayerList = page)
        }
    }
}
