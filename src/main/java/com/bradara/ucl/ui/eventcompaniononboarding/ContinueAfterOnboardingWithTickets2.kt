package com.bradara.ucl.ui.eventcompaniononboarding

// ─────────────────────────────────────────────────────────────────────────────
// COROUTINE BODY — continueAfterOnboardingDoneWithTicketsSecond()
// ─────────────────────────────────────────────────────────────────────────────

/**
 * When continuing after onboarding with tickets,
 * fetches the city list, calls [showPermissionScreen] with the first city (or null), then saves
 * the season preference.
 *
 * Sequence:
 * 1. [EventCompanionListService.getCities] — fetches cities; [showPermissionScreen] is
 *    called with the first one.
 * 2. [saveSeasonPreference] — persists the season preference.
 */
internal suspend fun EventCompanionOnboardingViewModel.continueAfterOnboardingDoneWithTicketsSecond() {
    // Same order as the first variant: getCities, then showPermissionScreen with the first city,
    // or null when the list is empty.
    showPermissionScreen(activeCityService.getCities(competitionId).firstOrNull())
    // Saved only once showPermissionScreen has returned.
    saveSeasonPreference(true)
}
