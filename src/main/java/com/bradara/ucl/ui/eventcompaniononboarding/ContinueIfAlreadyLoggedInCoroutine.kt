package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// ─────────────────────────────────────────────────────────────────────────────
// COROUTINE BODY — continueIfAlreadyLoggedIn()
// ─────────────────────────────────────────────────────────────────────────────

/**
 * When the user is already authenticated,
 * fetches their ticket list for the currently selected city and routes to the appropriate screen.
 *
 * Sequence:
 * 1. Reads the [EventCompanionCity] currently selected (may be null).
 * 2. Fetches tickets with the selected city id and takes those for this competition.
 * 3. If tickets exist → delegates to [continueWithTickets].
 * 4. If no tickets → tracks the click and launches [continueWithoutTickets].
 */
internal suspend fun EventCompanionOnboardingViewModel.continueIfAlreadyLoggedIn() {
    // selectedCity holds this competition's tickets. A missing competition entry in data becomes
    // an empty list.
    val selectedCity = ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(
        cityId = activeCityService.activeCity?.id,
        ifHasMissingFields = false,
    ).data[competitionId].orEmpty()

    if (selectedCity.isNotEmpty()) {
        continueWithTickets(selectedCity)
    } else {
        // The click is tracked only on the no-tickets path.
        spectatorAnalyticsHelper.trackClick(
            clickType = "Continue with current account",
            cta = "spectator",
            code = null,
        )

        // Launched rather than awaited, so this function returns before continueWithoutTickets
        // runs.
        viewModelScope.launch { continueWithoutTickets() }
    }
}
