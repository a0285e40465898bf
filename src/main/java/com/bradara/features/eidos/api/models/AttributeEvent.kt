package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/** The event that a node belongs to, read by AttributeEventJsonAdapter. */
@JsonClass(generateAdapter = true)
data class AttributeEvent(
    val type: EventType?,
    val subTypes: List<String?>?,
) {
    enum class EventType {
        SPECTATOR_TAG,
    }
}
