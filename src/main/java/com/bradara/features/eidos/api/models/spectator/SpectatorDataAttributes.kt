/*
 * Holds a spectator node's attributes; only event must be present in JSON, while the other four
 * fields may be absent or null.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.FootballEntity

@JsonClass(generateAdapter = true)
data class SpectatorDataAttributes(
    val event: SpectatorAttributeEvent,
    val sponsor: String?,
    val language: String?,
    val footballEntities: List<FootballEntity>?,
    val location: SpectatorAttributeLocation?
)
