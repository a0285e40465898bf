package com.bradara.ucl.ui.eventCompanion.hub

suspend fun onPageSelected(viewModel: EventCompanionScreenViewModel, index: Int) {
    with(viewModel) {
        uiState.emit(
            uiState.value.copy(
                selectedPageIndex = index,
            ),
        )
        // Tracking is skipped without a selected city or English name, or outside the tabs.
        uiState.value.selectedCity?.eventCompanionCity?.cityNameENG?.takeIf { index in uiState.value.tabItems.indices }?.let {
            trackTabSelected(index, it)
        }
    }
}
