package com.bradara.feature.eventcompanion.model

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

/**
 * Data class, so two entries differing only in isFake are unequal.
 */
data class EventCompanionTicket(
    val city: EventCompanionCity,
    val ticket: CompleteTicket,
    val isFake: Boolean
) {
    /**
     * The ticket's spectator tags when it is for the given city, else none (as collectTagsForCity
     * gathers them per city).
     */
    fun getSpectatorIds(cityId: String): List<String> =
        if (city.id == cityId) ticket.tags else emptyList()
}
