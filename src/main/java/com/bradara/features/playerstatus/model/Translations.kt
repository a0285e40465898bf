/*
 * Holds a player's short names in a map keyed by string.
 */
package com.bradara.features.playerstatus.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Translations(
    val shortName: Map<String, String>,
)
