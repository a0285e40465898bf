/*
 * Holds the attributes of one entry in the list's nodes map. At construction it maps the event
 * type and first subtype to enum constants, giving null when no jsonName matches.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpectatorContentListNode(
    val attributes: SpectatorDataAttributes
) {
    val eventType = attributes
        .event
        .let { event -> SpectatorEventType.values().firstOrNull { it.jsonName == event.typeAsString } }
    val eventSubType = attributes
        .event
        .let { event -> SpectatorEventSubType.values().firstOrNull { it.jsonName == event.firstSubType } }
}
