/*
 * Holds a geographic coordinate pair as two required Double values.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpectatorAttributeLocation(
    val latitude: Double,
    val longitude: Double,
)
