/*
 * Sends a creation request for this competition with the active city id, or null without one.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

internal suspend fun EventCompanionOnboardingViewModel.requestAlviRoCreation() {
    val activeCityId = activeCityService.activeCity?.id
    ticketsAndBenefitsRepository.sendAlviRoCreation(this.competitionId, activeCityId)
}
