/*
 * Chooses a city and emits it from a coroutine in the view model scope, because emitting suspends
 * and this function does not.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import kotlinx.coroutines.launch

internal fun EventCompanionOnboardingViewModel.leaveLocationPermissionScreen() {
    val competitionId = competitionId
    val currentState = state.value
    // Falls back from the selected city to the first active city, then to the first event
    // companion city from rsRepository; the result is null only when all three are empty.
    val city: EventCompanionCity? = currentState.selectedCity ?: activeCityService.getActiveCities(
        competitionId
    ).firstOrNull() ?: getEventCompanionCities(
        rsRepository = rsRepository, competitionId = competitionId
    ).firstOrNull()
    viewModelScope.launch {
        emitLeaveLocationPermission(city)
    }
}
