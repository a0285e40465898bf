/*
 * Reloads tickets for all competitions with forceRefresh set, passing the active city's id, or
 * null if none is active.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

private suspend fun refreshTicketRepositoryCoroutine(`$this`: EventCompanionOnboardingViewModel) {
    val cityId = `$this`.activeCityService.activeCity?.id
    `$this`.ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(
        cityId,
        forceRefresh = true
    )
}
