/*
 * Clears the selected match and keeps the other selection fields as they are.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

internal suspend fun HospitalityRegistrationViewModel.clearHostTeam() {
    selectionState.emit(selectionState.value.copy(match = null))
}
