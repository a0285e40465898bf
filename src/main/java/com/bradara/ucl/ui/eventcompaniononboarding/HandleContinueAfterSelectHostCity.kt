/*
 * Stores the chosen host city in state, persists and activates it for the current competition when
 * present, then opens the permission screen and saves the season preference as true.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

internal suspend fun EventCompanionOnboardingViewModel.handleContinueAfterSelectHostCity(
    city: EventCompanionCity?
) {
    val competitionId = competitionId
    val currentState = state.value
    state.emit(currentState.copy(selectedCity = city))
    // A null city skips persistence, analytics and activation but still reaches the permission
    // screen.
    if (city != null) {
        eventCompanionPreferences.setSelectedCity(city, competitionId)
        spectatorAnalyticsHelper.trackSelectedCity(city.cityNameENG)
        activeCityService.setActiveCity(city, competitionId)
    }
    showPermissionScreen(city)
    saveSeasonPreference(true)
}
