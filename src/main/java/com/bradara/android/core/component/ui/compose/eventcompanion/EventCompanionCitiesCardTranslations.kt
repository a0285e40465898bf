/*
 * Holds the cities-card strings in two variants: City, which has a call-to-action label, and
 * Cities, whose disclaimer may be null.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion

data class EventCompanionCitiesCardTranslations(
    val city: City,
    val cities: Cities
) {
    data class City(
        val cardTitle: String,
        val cardDescription: String,
        val cardCTA: String
    )

    data class Cities(
        val cardTitle: String,
        val cardDescription: String,
        val disclaimerText: String?
    )
}
