package com.bradara.ucl.ui.eventCompanion.hub

suspend fun onPageSelected(viewModel: EventCompanionScreenViewModel, index: Int) {
    with(viewModel) {
        uiState.emit(
            uiState.value.copy(
                selectedPageIndex = index,
            ),
        )
        // Tracking is skipped without a selected city or English name.
        uiState.value.selectedCity?.eventCompanionCity?.cityNameENG?.let {
            trackTabSelected(index, it)
        }
    }
}
