/*
 * Maps a JSON object with an optional, nullable "pageTemplate" string.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebContentDataZones(
    val pageTemplate: String?
)
