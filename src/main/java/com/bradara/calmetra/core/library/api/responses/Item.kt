/*
 * Wraps one optional value of any type under the JSON key "item".
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item<T>(
    @Json(name = "item")
    val item: T?
)
