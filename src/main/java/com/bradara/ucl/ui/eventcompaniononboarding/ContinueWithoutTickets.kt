/*
 * Moves onboarding past the tickets step by opening the going-to subscreen.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

internal suspend fun EventCompanionOnboardingViewModel.continueWithoutTickets() {
    openGoingToSubscreen()
}
