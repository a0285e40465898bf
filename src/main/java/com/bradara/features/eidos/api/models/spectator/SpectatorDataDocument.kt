/*
 * Holds the four optional list groups of a spectator document; every field is nullable, so an
 * empty JSON object still parses.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.ElementsItem
import com.bradara.features.eidos.api.models.HeadItem
import com.bradara.features.eidos.api.models.PhotoContentItem

/**
 * elements is bound to the JSON key "_elements" through the Json annotation, not to its Kotlin
 * name.
 */
@JsonClass(generateAdapter = true)
data class SpectatorDataDocument(
    val headgroup: List<HeadItem>?,
    val mediagroup: List<PhotoContentItem>?,
    val content: List<ContentItem>?,
    @Json(name = "_elements") val elements: List<ElementsItem>?
)
