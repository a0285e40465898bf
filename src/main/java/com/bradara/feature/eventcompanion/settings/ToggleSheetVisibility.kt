/*
 * Hides the bottom sheet if it is visible, otherwise shows it; both calls suspend while animating.
 */
package com.bradara.feature.eventcompanion.settings

import androidx.compose.material.ModalBottomSheetState

suspend fun toggleSheetVisibility(modalSheetState: ModalBottomSheetState) =
    when (modalSheetState.isVisible) {
        true -> modalSheetState.hide()
        false -> modalSheetState.show()
    }
