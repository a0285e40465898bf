/*
 * Wraps an optional list of values of any type under the JSON key "items".
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Items<T>(
    @Json(name = "items")
    val items: List<T>?
)
