/*
 * Publishes the given processing flag to the view model's isProcessing flow.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

internal suspend fun HospitalityRegistrationViewModel.emitTeamSelectionContinue(isProcessing: Boolean) {
    this.isProcessing.emit(isProcessing)
}
