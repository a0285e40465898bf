/*
 * Wraps a spectator response around one required "data" member.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpectatorModel(
    val data: SpectatorContentData
)
