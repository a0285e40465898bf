/*
 * Holds seven optional text attributes read from JSON, where the JSON key "kind" fills the subType
 * property.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainAttributes(

    @Json(name = "kind")
    val subType: String?,

    val section: String?,
    val competition: String?,
    val phase: String?,
    val season: String?,
    val contentScoring: String?,
    val providerName: String?,
)
