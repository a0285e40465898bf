/*
 * Wraps a JSON object whose "content.json" key holds an optional generic ContentDotJson.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Files<T>(
    @Json(name = "content.json")
    val contentDotJson: ContentDotJson<T>?
)
