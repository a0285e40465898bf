/*
 * Generic wrapper holding a single nullable value under the "item" key.
 */
package com.bradara.hospitality.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item<T>(
    @Json(name = "item")
    val item: T?
)
