/*
 * Maps a JSON object whose required "name" key holds a string.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZonesList(
    val name: String
)
