/*
 * Carries one spectator attribute event; only its type is required, and firstSubType is the first
 * subtype or null.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SpectatorAttributeEvent(
    @Json(name = "type")
    val typeAsString: String,
    val subTypes: List<String>?,
    val date: Date?,
    val color: String?,
) {
    val firstSubType: String? = subTypes?.firstOrNull()
}
