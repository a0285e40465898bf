/*
 * Holds the "content" key of a JSON object, typed by parameter T.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebContent<T>(
    @Json(name = "content") val content: ContentWithoutDotJson<T>
)
