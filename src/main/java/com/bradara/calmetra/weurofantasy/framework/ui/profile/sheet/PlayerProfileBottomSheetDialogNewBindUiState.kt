/*
 * Collects the view model's uiState and renders each value through BindUiStateCollector.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

internal suspend fun PlayerProfileBottomSheetDialogNew.observeUiState() {
    viewModel.uiState.collect(BindUiStateCollector(this))
}
