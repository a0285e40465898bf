/*
 * Pairs the host cities list with the translations for the cities card, and as a data class
 * compares by both.
 */
package com.bradara.feature.ticketing.ui.models

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitiesCardTranslations
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

data class TicketingHostCities(
    val cities: List<EventCompanionCity>,
    val translations: EventCompanionCitiesCardTranslations,
)
