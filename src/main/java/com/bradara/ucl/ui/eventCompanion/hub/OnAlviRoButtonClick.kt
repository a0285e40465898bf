/*
 * Recomputes the AlviRo badge flag from hasUnseenBenefits and emits it into uiState.
 */
package com.bradara.ucl.ui.eventCompanion.hub

suspend fun onAlviRoButtonClick(viewModel: EventCompanionScreenViewModel) {
    with(viewModel) {
        uiState.emit(
            uiState.value.copy(
                showAlviRoNotificationBadge = hasUnseenBenefits(),
            ),
        )
    }
}
