/*
 * Clears the selected pass type, then sets isProcessing to false.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

internal suspend fun HospitalityRegistrationViewModel.clearPassType() {
    selectionState.emit(selectionState.value.copy(passType = null))
    isProcessing.emit(false)
}
