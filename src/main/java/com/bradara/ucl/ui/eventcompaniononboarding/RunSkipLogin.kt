package com.bradara.ucl.ui.eventcompaniononboarding

/**
 * Handles the "Skip Login" path.
 * If the user has tickets for this competition, continue the flow with them.
 * Otherwise, open the going-to sub-screen.
 */
internal suspend fun EventCompanionOnboardingViewModel.runSkipLogin() {
    val activeCityId = activeCityService.activeCity?.id
    val ticketsResult = ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(activeCityId, false)
    // Only tickets for this competition count; a missing map entry becomes empty and opens the
    // going-to sub-screen.
    val tickets = ticketsResult.data[this.competitionId].orEmpty()

    if (tickets.isNotEmpty()) {
        continueWithTickets(tickets = tickets)
    } else {
        openGoingToSubscreen()
    }
}
