/*
 * Reports one click event for Fan Pass activation, tagged with whether the user holds tickets for
 * this competition in the active city.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

/**
 * Tracks the successful activation of the Fan Pass for spectators,
 * including whether the user is a ticket holder.
 */
internal suspend fun EventCompanionOnboardingViewModel.trackActivation() {
    val activeCityId = activeCityService.activeCity?.id
    val isTicketHolder = ticketsAndBenefitsRepository.isTicketHolder(
        competitionId = this.competitionId,
        selectedCityId = activeCityId
    )
    // The metadata always carries the is_ticket_holder key, set to either yes or no.
    val extraMetadata = mutableMapOf<String, String>()
    if (isTicketHolder) {
        extraMetadata["is_ticket_holder"] = "yes"
    } else {
        extraMetadata["is_ticket_holder"] = "no"
    }
    // The event name, action and label are fixed, so only the metadata varies between calls.
    GlobalTrackerHelper.Click.track(
        clickTrackingDefinition = ClickTrackingDefinition(
            eventName = "spectator_fan_pass_activation"
            , action = "Fan pass - Successful activation"
            , label = "spectator"
            , extraMetadata = extraMetadata
        )
    )
}
