package com.bradara.feature.eventcompanion.model

/** Distinct tags of all tickets that belong to the city with the given id. */
fun List<EventCompanionTicket>.collectTagsForCity(
    cityId: String
): List<String> = filter { it.city.id == cityId }.map { it.ticket.tags }.flatten().distinct()
