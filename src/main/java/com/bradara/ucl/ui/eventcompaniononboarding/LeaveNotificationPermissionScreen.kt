/*
 * Resolves a city from the selected city, else the first active city, else the first event
 * companion city, and passes it, possibly null, to showLocationPermissionScreen.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities

internal fun EventCompanionOnboardingViewModel.leaveNotificationPermissionScreen() {
    val currentState = state.value
    val city = currentState.selectedCity ?: activeCityService.getActiveCities(competitionId)
        .firstOrNull() ?: getEventCompanionCities(rsRepository, competitionId).firstOrNull()
    showLocationPermissionScreen(city)
}
