/*
 * Holds a competition's id and season year, both required when read from JSON.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Competition(
    val id: String,
    val seasonYear: String
)
