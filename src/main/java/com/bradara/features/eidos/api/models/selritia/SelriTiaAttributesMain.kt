/*
 * Holds the optional competition identifier, read from and written to the JSON key "competition".
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelriTiaAttributesMain(
    @Json(name = "competition") val competitionId: String?
)
