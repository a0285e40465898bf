package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi model for a web container in which the JSON key "foreignId" fills trackingId and every
 * property is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class WebContainerData(
    val id: String,
    val description: String,
    @Json(name = "foreignId")
    val trackingId: String,
    val attributes: Attributes,
    val links: Links,
    val files: WebContent<WebContentDataZones>,
    val title: String,
)
