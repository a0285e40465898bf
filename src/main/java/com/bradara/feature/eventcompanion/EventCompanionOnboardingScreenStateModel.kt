/*
 * Holds the onboarding screen's state: its current sub-screen, an optional selected city and a
 * list of tickets.
 */
package com.bradara.feature.eventcompanion

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen

/**
 * With the defaults, a new state has no city and no tickets, so only subScreen must be given.
 */
data class EventCompanionOnboardingScreenStateModel(
    val subScreen: ECOSubScreen,
    val selectedCity: EventCompanionCity? = null,
    val tickets: List<Any> = emptyList(),
)
