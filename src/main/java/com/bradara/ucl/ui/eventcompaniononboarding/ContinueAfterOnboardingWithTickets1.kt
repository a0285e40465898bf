package com.bradara.ucl.ui.eventcompaniononboarding

// ─────────────────────────────────────────────────────────────────────────────
// COROUTINE BODY — continueAfterOnboardingDoneWithTicketsFirst()
// ─────────────────────────────────────────────────────────────────────────────

/**
 * When continuing after onboarding with tickets:
 * 1. Fetches the city list for the competition and calls [showPermissionScreen] with the first
 *    city in the list (or null if there is none).
 * 2. Saves the season preference.
 */
internal suspend fun EventCompanionOnboardingViewModel.continueAfterOnboardingDoneWithTicketsFirst() {
    val cities = activeCityService.getCities(competitionId)
    // An empty city list passes null to showPermissionScreen rather than failing.
    showPermissionScreen(cities.firstOrNull())
    // Runs only after showPermissionScreen returns, so an exception there skips saving the
    // preference.
    saveSeasonPreference(true)
}
